/*
 * Draws the now-playing toggle glyph, a pause icon while playback is active and a play icon
 * otherwise, tinted with the theme's accent fill.
 */
package com.branolix.ui.player

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.branolix.ui.theme.LocalTokens

@Composable
internal fun NowPlayingIcon(isPlaying: State<Boolean>) {
    // Reading isPlaying.value inside the composable makes it recompose whenever that State
    // changes.
    val icon = if (isPlaying.value) Icons.Default.Pause else Icons.Default.PlayArrow
    val label = if (isPlaying.value) "Pause" else "Play"
    Icon(icon, label, Modifier.size(28.dp), tint = LocalTokens.current.accentFill)
}
