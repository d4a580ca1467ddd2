package com.branolix.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.branolix.domain.model.Station
import com.branolix.player.PlaybackManager
import com.branolix.player.PlaybackManager.BufferState
import com.branolix.ui.components.EqualizerBars
import com.branolix.ui.theme.LocalTokens
import com.branolix.ui.theme.SatsAmpGlass
import com.branolix.ui.theme.SatsAmpGradients

// Station header card: radio icon, buffer status badge, equalizer while playing,
// and the station name and genre.
@Composable
private fun StationHero(station: Station, bufferState: BufferState, isPlaying: Boolean) {
    val tokens = LocalTokens.current
    // The container is transparent so only the gradient shows, with its corners rounded by the
    // card shape.
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(SatsAmpGlass.RCard), colors = CardDefaults.cardColors(containerColor = Color.Transparent)) {
        // Height follows width. For example, a 360dp-wide card is 360 / 1.6 = 225dp tall.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.6f).background(brush = SatsAmpGradients.accentBrush()), contentAlignment = Alignment.TopStart) {
            // Drawn first, so it sits behind the badge and text. It is decorative, so it has no
            // content description, and it is faded to 30% alpha.
            Icon(imageVector = Icons.Default.Radio, contentDescription = null, modifier = Modifier.size(128.dp).align(Alignment.Center), tint = tokens.accentOnFill.copy(alpha = 0.3F))
            // Used as an expression, so the when must cover every BufferState; a new constant will
            // not compile until it gets a label here. IDLE maps to null, meaning no badge is shown
            // at all.
            val statusLabel = when (bufferState) {
                BufferState.INITIALIZING, BufferState.BUFFERING -> "Buffering…"
                BufferState.READY -> "Ready"
                BufferState.ERROR -> "Error"
                BufferState.IDLE -> null
            }
            if (statusLabel != null) {
                // Colors are swapped against the usual pairing: textSafe fills the badge and
                // surfaceSafe colors its text, so the label contrasts with the gradient.
                Surface(Modifier.align(Alignment.TopStart).padding(12.dp), shape = RoundedCornerShape(SatsAmpGlass.RInput), color = tokens.textSafe) {
                    Text(text = statusLabel, color = tokens.surfaceSafe, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
                }
            }
            Column(Modifier.align(Alignment.BottomStart).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The equalizer is shown only while playing and sits above the name.
                if (isPlaying) {
                    EqualizerBars(animate = true, barColor = tokens.accentOnFill, modifier = Modifier.padding(bottom = 6.dp))
                }
                Text(text = station.name, color = tokens.accentOnFill, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // When the genre is empty, the line is left out entirely rather than drawn blank.
                if (station.genre.isNotEmpty()) {
                    Text(text = station.genre, color = tokens.accentOnFill.copy(alpha = 0.85F), style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
