/*
 * Draws a play-arrow icon for a station, with an accessibility label that names the station so
 * screen readers can tell rows apart.
 */
package com.branolix.ui.discover

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branolix.domain.model.Station
import com.branolix.ui.theme.LocalTokens

/**
 * The tint comes from LocalTokens at this point in the composition, so it follows whatever theme
 * tokens are provided above.
 */
@Composable fun PlayStationIcon(st: Station) = Icon(Icons.Default.PlayArrow,
    contentDescription = "Play ${st.name}", modifier = Modifier.size(22.dp), tint = LocalTokens.current.textSecondary)
