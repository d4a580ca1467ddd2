/*
 * Loads featured tracks for the current station and shows them as a horizontal strip of tappable
 * chips that start playback through WavlakeViewModel.playTrack. The track list and loading flag
 * live in composition, keyed on the station, and one effect fills them from featuredFor. While
 * loading, the strip shows a header with a spinner; once loaded it shows the chips, or nothing at
 * all when the result is empty.
 */
package com.branolix.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.domain.model.WavlakeTrack
import com.branolix.ui.theme.LocalTokens

/** The featured-tracks strip on the player; it hides itself once loading finds no tracks. */
@Composable
fun WavlakeFeaturedRow(
    stationId: String,
    stationGenre: String,
    viewModel: WavlakeViewModel = hiltViewModel(),
) {
    val tokens = LocalTokens.current
    // Keyed on the station id, so moving to another station drops the old tracks and starts again
    // in the loading state.
    var tracks by remember(stationId) { mutableStateOf(emptyList<WavlakeTrack>()) }
    var loading by remember(stationId) { mutableStateOf(true) }
    // A change of station or genre restarts the effect, which raises the loading flag before
    // asking for tracks and lowers it only after the list is assigned.
    LaunchedEffect(stationId, stationGenre) {
        loading = true
        tracks = viewModel.featuredFor(stationId, stationGenre)
        loading = false
    }
    // The whole strip, header included, is left out only when loading is done and returned
    // nothing; while loading, the header and spinner still show.
    if (!loading && tracks.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        Text("FEATURING WAVLAKE", color = tokens.accentText, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp))
        if (loading) Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
            CircularProgressIndicator(Modifier.size(20.dp), color = tokens.accentText, strokeWidth = 2.dp)
        }
        else LazyRow(contentPadding = PaddingValues(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keyed by track id, so each chip keeps its identity when the list changes.
            items(tracks, key = { it.id }) { t ->
                Row(
                    Modifier.clip(RoundedCornerShape(14.dp)).background(tokens.glassFill).clickable { viewModel.playTrack(t) }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Default.PlayArrow, contentDescription = null, tint = tokens.accentText, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp))
                    Column {
                        Text(t.title, color = tokens.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Text(t.artistName, color = tokens.textSecondary, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                    }
                }
            }
        }
    }
}
