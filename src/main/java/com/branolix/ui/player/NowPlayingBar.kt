/*
 * Renders a bottom mini-player from NowPlayingViewModel's state flows and hides it when no source
 * is named or the user has dragged it away for the current source. The flows are collected into
 * Compose state and turned into a title, a subtitle, a tile glyph and a progress value. These are
 * laid out as a thin progress strip above a row holding the tile, the text, a tip button and a
 * play/pause button. Only remembered local state records the dismissed source key and whether the
 * tip sheet is open. Taps either navigate through the callback or call retry and togglePlayPause
 * on the view model.
 */
package com.branolix.ui.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.player.PlaybackManager
import com.branolix.ui.components.EqualizerBars
import com.branolix.ui.decentralized.TipSheet
import com.branolix.ui.theme.LocalReduceMotion
import com.branolix.ui.theme.LocalTokens
import com.branolix.ui.theme.SatsAmpGlass
import com.branolix.ui.theme.barEnter
import com.branolix.ui.theme.barExit
import com.branolix.ui.theme.verticalDragToDismiss

/**
 * Persistent bottom mini-player.
 *
 * Layout (single row):
 *   [ 48dp square accent tile (equalizer / radio / music note icon) ]
 *     [ title (track or station) ]
 *     [ subtitle (artist · station) ]
 *   [ Lightning tip ] [ Play / Pause ]
 *
 * - Tap (except on the controls) → opens full Player.
 * - Vertical drag → dismiss (swipe-down to dismiss-from-view affordance).
 * - "Couldn't reach · Retry" inline on error.
 * - Equalizer-bars animation replaces the icon when playing.
 */
@Composable
fun NowPlayingBar(
    onNavigateToPlayer: () -> Unit,
    viewModel: NowPlayingViewModel = hiltViewModel()
) {
    // The tokens read once here serve the error row; later code reads LocalTokens.current again,
    // which gives the same value within this composition.
    val tokens = LocalTokens.current
    val reduce = LocalReduceMotion.current
    // Each collectAsState recomposes the bar when its flow emits, so every derived value below is
    // recomputed from the latest snapshot on each pass.
    val stationName by viewModel.currentStationName.collectAsState()
    val isPlaying by viewModel.isPlaying.collectAsState()
    val bufferState by viewModel.bufferState.collectAsState()
    val isLocal by viewModel.isLocal.collectAsState()
    val streamMeta by viewModel.streamMeta.collectAsState()
    val localMedia by viewModel.localMedia.collectAsState()

    // Both flags come from one bufferState value, so at most one of isError and isBuffering is
    // true at a time. INITIALIZING counts as buffering.
    val isError = bufferState == PlaybackManager.BufferState.ERROR
    val isBuffering = bufferState == PlaybackManager.BufferState.BUFFERING ||
        bufferState == PlaybackManager.BufferState.INITIALIZING

    // Sentinel: when non-null, the bar is hidden for the source currently
    // playing. Reference is compared against `sourceKey` below so a *new*
    // source automatically unhides.
    var dismissedFor by remember { mutableStateOf<String?>(null) }

    // The dismissal key is the display name, so two sources with the same station name count as
    // one source for dismissal.
    val sourceKey = stationName
    // A new source re-shows the bar.
    if (dismissedFor != null && dismissedFor != sourceKey) {
        // This write happens during composition and triggers another pass. For example, if the bar
        // was dismissed for "A" and the name becomes "B", the sentinel is cleared and the bar
        // shows again.
        dismissedFor = null
    }
    // An empty station name hides the bar whatever the dismissal state, because sourceKey is then
    // empty and nothing is playing to describe.
    val visible = stationName.isNotEmpty() && dismissedFor != sourceKey

    // Title/subtitle: for local media show the track from metadata; for
    // streams show the current track when known, falling back to the
    // station name.
    val title: String
    val subtitle: String
    if (isLocal) {
        // For local media the pair's first value is the track title and the second is the artist.
        // An empty or missing title falls back to the station name, and a missing artist leaves
        // the subtitle empty, so no second line is drawn.
        val localTitle = localMedia?.first?.takeIf { it.isNotEmpty() } ?: stationName
        val localArtist = localMedia?.second ?: ""
        title = localTitle
        subtitle = localArtist
    } else {
        // An empty displayTitle counts as unknown, so the station name is used as the title
        // instead.
        val radioTrack = streamMeta?.displayTitle?.takeIf { it.isNotEmpty() }
        if (radioTrack != null) {
            title = radioTrack
            // With artist "X" on station "Y" the subtitle is "X · Y". With no artist it is just
            // "Y", so the station stays visible under the track title.
            subtitle = streamMeta?.displayArtist.orEmpty().let { a ->
                if (a.isEmpty()) stationName else "$a · $stationName"
            }
        } else {
            // With no track metadata the station name becomes the title and the subtitle stays
            // empty, which avoids showing the name twice.
            title = stationName
            subtitle = ""
        }
    }

    // barEnter and barExit receive the reduce-motion flag, so the transition style depends on that
    // setting. Content is removed only after the exit animation finishes.
    AnimatedVisibility(
        visible = visible,
        enter = barEnter(reduce),
        exit = barExit(reduce)
    ) {
        // The modifiers apply in order. The drag detector wraps the full padded width, while clip,
        // both backgrounds, the border and the tap target apply to the inset card. A completed
        // drag stores the current key, so visible turns false until the source changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalDragToDismiss(0.4f) { dismissedFor = sourceKey }
                .padding(horizontal = 12.dp, vertical = 0.dp)
                .clip(RoundedCornerShape(SatsAmpGlass.RCard))
                .background(tokens.surfaceSafe)
                .background(tokens.glassFill)
                .border(1.dp, tokens.border, RoundedCornerShape(SatsAmpGlass.RCard))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onNavigateToPlayer() }
        ) {
            // Tiny progress strip at top when buffering / playing.
            LinearProgressIndicator(
                progress = {
                    when (bufferState) {
                        // These are fixed steps rather than measured buffer progress. ERROR and
                        // any other state show an empty strip.
                        PlaybackManager.BufferState.READY -> 1f
                        PlaybackManager.BufferState.BUFFERING -> 0.5f
                        PlaybackManager.BufferState.INITIALIZING -> 0.3f
                        else -> 0f
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp),
                color = LocalTokens.current.accentFill,
                trackColor = LocalTokens.current.panel
            )
            // This row sits below the 2dp strip inside the same clipped card, so its padding is
            // measured from the strip, not from the card edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 10.dp, end = 4.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 48dp square accent tile with bars or a source glyph.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(LocalTokens.current.accentFill),
                    contentAlignment = Alignment.Center
                ) {
                    // Branch order matters: buffering wins over isPlaying and shows dimmed,
                    // inactive bars. An error, a paused state or an idle state falls through to
                    // the source glyph, a note for local media and a radio otherwise.
                    when {
                        isPlaying && !isBuffering ->
                            EqualizerBars(
                                active = true,
                                color = LocalTokens.current.accentOnFill,
                                modifier = Modifier.size(22.dp),
                                3.dp
                            )
                        // The extra 2dp padding inside the 22dp box shrinks the drawn bars to an
                        // 18dp area, which sets them apart from the active state.
                        isBuffering && !isError ->
                            EqualizerBars(
                                active = false,
                                color = LocalTokens.current.accentOnFill.copy(alpha = 0.7f),
                                modifier = Modifier
                                    .size(22.dp)
                                    .padding(2.dp),
                                3.dp
                            )
                        else -> Icon(
                            if (isLocal) Icons.Default.MusicNote else Icons.Default.Radio,
                            contentDescription = "Paused",
                            modifier = Modifier.size(24.dp),
                            tint = LocalTokens.current.accentOnFill
                        )
                    }
                }
                // The text column next to this spacer takes weight 1f, so it fills the remaining
                // width and ellipsizes before it pushes the buttons off the row.
                Spacer(Modifier.width(12.dp))
                // Text column — tappable as well.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onNavigateToPlayer() }
                ) {
                    // The title is limited to one line and ellipsized, so long track names never
                    // change the bar's height.
                    Column(modifier = Modifier) {
                        Text(
                            text = title,
                            color = LocalTokens.current.text,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The error row replaces the subtitle entirely. Its own clickable is the
                        // innermost one, so a tap there calls retry instead of the column's
                        // navigation handler.
                        if (isError) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { viewModel.retry() }
                            ) {
                                // The two Text calls sit side by side in one clickable row, so
                                // tapping either the message or the word "Retry" starts a retry.
                                Text(
                                    text = "Couldn't reach · ",
                                    color = MaterialTheme.colorScheme.error,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                Text(
                                    text = "Retry",
                                    color = tokens.accentText,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        } else if (subtitle.isNotEmpty()) {
                            Text(
                                text = subtitle,
                                color = LocalTokens.current.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                // Lightning tip: opens the TipSheet for the current station.
                var showTip by remember { mutableStateOf(false) }
                // First is the Wavlake artist id and second its lightning address; both may be
                // absent, giving a null artist id and an empty address to the sheet.
                val zapTarget by viewModel.zapTarget.collectAsState()
                // The button consumes its own click, so opening the tip sheet does not also open
                // the full player. The showTip flag resets to false whenever the bar leaves
                // composition.
                IconButton(
                    onClick = { showTip = true },
                    modifier = Modifier.size(40.dp)
                ) {
                    Icon(
                        Icons.Filled.Bolt,
                        contentDescription = "Support this station",
                        tint = LocalTokens.current.accentText
                    )
                }
                // The sheet is composed only while showTip is true, and onDismiss clears the flag.
                // A track title is passed only when a subtitle exists, so a stream showing its
                // station name as the title sends null. Local media with no artist also sends
                // null. A missing zap target gives an empty address and a null id.
                if (showTip) {
                    com.branolix.ui.decentralized.TipSheet(
                        artistName = stationName,
                        trackTitle = if (subtitle.isNotEmpty()) title else null,
                        onDismiss = { showTip = false },
                        initialAddress = zapTarget?.second.orEmpty(),
                        artistId = zapTarget?.first
                    )
                }

                // The icon follows isPlaying alone, so during buffering it can show Pause even
                // though the tile shows the dimmed bars.
                IconButton(
                    onClick = { viewModel.togglePlayPause() },
                    modifier = Modifier.size(44.dp)
                ) {
                    Icon(
                        if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = if (isPlaying) "Pause" else "Play",
                        tint = LocalTokens.current.text
                    )
                }
            }
        }
    }
}
