/*
 * Draws one station as a horizontal row: a tinted circular radio badge, a name and subtitle column
 * that takes the remaining width, and a 48dp trailing icon button. The instance holds the station
 * and view model. Taps go through a remembered StationClickAction, and the button's icon comes
 * from StationIconContent; both are built from the same station.
 */
package com.branolix.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.branolix.domain.model.Station
import com.branolix.ui.theme.LocalTokens

/**
 * Row content for one station, invoked inside a Column: badge, name and genre, then a trailing
 * action button.
 */
internal class StationRowContent(
    private val viewModel: WavlakeViewModel,
    private val station: Station,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge background is the accent fill at 15% alpha, so the icon tinted with the
            // full accent text colour stands out against it. The 20dp icon sits centered in the
            // 40dp circle.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(LocalTokens.current.accentFill.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Default.Radio,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = LocalTokens.current.accentText,
                )
            }
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives this column all the width left after the 40dp badge, 14dp spacer
            // and 48dp button, so a long name ellipsizes instead of pushing the button off the
            // row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val name = station.name
                Text(
                    text = name,
                    color = LocalTokens.current.text,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
                val genre = station.genre
                // A blank genre, whether empty or whitespace only, falls back to "Radio". For
                // example, "  " shows "Radio", while "Jazz" is shown as is.
                val subtitle = if (genre.isBlank()) "Radio" else genre
                Text(
                    text = subtitle,
                    color = LocalTokens.current.textSecondary,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // remember keyed on viewModel and station keeps the same click action across
            // recompositions and builds a new one only when either key changes.
            IconButton(
                onClick = remember(viewModel, station) { StationClickAction(viewModel, station) },
                modifier = Modifier.size(48.dp),
                content = StationIconContent(station),
            )
        }
    }
}
