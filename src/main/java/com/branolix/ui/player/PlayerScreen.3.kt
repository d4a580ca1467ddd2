package com.branolix.ui.player

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOne
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.branolix.domain.model.Station
import com.branolix.player.PlaybackManager
import com.branolix.ui.discover.WavlakeFeaturedRow
import com.branolix.ui.theme.LocalReduceMotion
import com.branolix.ui.theme.LocalTokens
import com.branolix.ui.theme.MotionArrival
import com.branolix.ui.theme.MotionExit
import com.branolix.ui.theme.OmiOnPrimary
import com.branolix.ui.theme.OmiPrimary
import com.branolix.ui.theme.pressDip

/**
 * Scrollable now-playing view: station hero or local track card, the
 * now-playing text, the save button, transport controls and the
 * repeat/shuffle row.
 */
@Composable
private fun NowPlayingView(
    uiState: PlayerUiState,
    viewModel: PlayerViewModel,
    modifier: Modifier = Modifier,
    onSaveDisabled: (message: String) -> Unit = {},
) {
    val tokens = LocalTokens.current
    val reduce = LocalReduceMotion.current
    val haptics = LocalHapticFeedback.current
    // Saving needs a radio station whose buffer is READY. Local playback never has currentStation,
    // so it can never save.
    val canSave = uiState.currentStation != null &&
        uiState.bufferState == PlaybackManager.BufferState.READY
    // Hint shown when the save button is tapped while saving isn't possible yet.
    val saveDisabledHint = when {
        // No station means no hint. The disabled-tap callback then receives nothing, and the tap
        // is silent.
        uiState.currentStation == null -> null
        // Only an ERROR buffer gets the retry wording. Every other non-ready state, including
        // BUFFERING and INITIALIZING, is reported as waiting.
        uiState.bufferState == PlaybackManager.BufferState.ERROR ->
            "Couldn't buffer this station — try again"
        else -> "Waiting for the audio buffer…"
    }

    // Center arrangement inside verticalScroll only takes effect when the content is shorter than
    // the viewport. Taller content simply scrolls from the top.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // ── Station identity ───────────────────────────────────────
        uiState.currentStation?.let { station ->
            StationHero(station, uiState.bufferState, uiState.isPlaying)
        }

        // ── Local file playback info ───────────────────────────────
        if (uiState.currentStation == null && uiState.isLocal) {
            // The local track card is only shown when no station is set. If both are present, the
            // station hero takes precedence.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(tokens.accentFill.copy(alpha = 0.2f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Default.MusicNote, null, Modifier.size(24.dp), tint = tokens.accentFill)
                    }
                    Spacer(Modifier.width(16.dp))
                    Column(Modifier.weight(1f)) {
                        Text(
                            uiState.localTitle,
                            style = MaterialTheme.typography.titleMedium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // The artist line is dropped entirely when empty, so the card shrinks to
                        // one line instead of leaving a blank row.
                        if (uiState.localArtist.isNotEmpty()) {
                            Text(
                                uiState.localArtist,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }
        }

        Spacer(Modifier.height(32.dp))

        // ── Now playing ────────────────────────────────────────────
        Text(
            text = uiState.artist.ifEmpty { "No station" },
            style = MaterialTheme.typography.headlineMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
        )
        if (uiState.title.isNotEmpty()) {
            Text(
                text = uiState.title,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp),
            )
        } else if (uiState.isPlaying && uiState.currentStation != null) {
            // Playing a stream that broadcasts no now-playing metadata —
            // say so quietly.
            Text(
                text = if (uiState.hasMetadata) "" else "No track info from this station",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp),
            )
        }

        Spacer(Modifier.height(32.dp))

        // ── Wavlake featured (radio only) ──────────────────────────
        uiState.currentStation?.let { station ->
            if (!uiState.isLocal && station.genre.isNotBlank()) {
                // The featured row needs a non-blank genre on a radio station. Stations without a
                // genre skip both the row and its 8 dp spacer.
                WavlakeFeaturedRow(station.id, station.genre)
                Spacer(Modifier.height(8.dp))
            }
        }

        // ── Save song ──────────────────────────────────────────────
        SaveSongButton(
            canSave = canSave,
            saveState = uiState.saveState,
            onClick = remember(viewModel) { { viewModel.saveSong() } },
            onDisabledTap = remember(saveDisabledHint, onSaveDisabled) {
                { saveDisabledHint?.let(onSaveDisabled) }
            },
        )

        Spacer(Modifier.height(32.dp))

        // ── Transport controls ─────────────────────────────────────
        val transportEnabled = uiState.currentStation != null || uiState.isLocal
        // The spinner is only shown while nothing is audible. With no station and no local track,
        // transportEnabled is false, so an idle screen shows play rather than a spinner.
        val waitingForAudio = transportEnabled && !uiState.isPlaying && (
            uiState.bufferState == PlaybackManager.BufferState.BUFFERING ||
            uiState.bufferState == PlaybackManager.BufferState.INITIALIZING
        )
        // The interaction source is shared between the play button and pressDip, so the dip
        // animation follows the button's own press events.
        val playInteraction = remember { MutableInteractionSource() }

        // Haptic feedback first, then the transport action.
        fun tap(action: () -> Unit) {
            // LongPress is the haptic type used for every transport tap. Feedback fires before the
            // action, so it is felt even if the action is slow.
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            action()
        }

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click lambdas are remembered per haptics and viewModel. A new viewModel instance
            // therefore rebinds the previous, next and play actions.
            IconButton(
                onClick = remember(haptics, viewModel) {
                    { tap(viewModel::previous) }
                },
                enabled = transportEnabled,
            ) {
                Icon(
                    Icons.Default.SkipPrevious,
                    contentDescription = "Previous",
                    modifier = Modifier.size(32.dp),
                )
            }
            Spacer(Modifier.width(16.dp))
            FilledIconButton(
                onClick = remember(haptics, viewModel) {
                    { tap(viewModel::togglePlayPause) }
                },
                modifier = Modifier
                    .size(72.dp)
                    .pressDip(playInteraction, reduce),
                enabled = transportEnabled,
                shape = CircleShape,
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                ),
                interactionSource = playInteraction,
            ) {
                // Maps the three button faces to ints for AnimatedContent: 0 = spinner, 1 = pause,
                // 2 = play. Waiting is checked first, so a buffering stream shows the spinner
                // rather than play. Once isPlaying is true, the pause icon wins even if the buffer
                // state still reads BUFFERING.
                val playState = when {
                    // Initializing/buffering = not yet audible either way.
                    waitingForAudio -> 0
                    uiState.isPlaying -> 1
                    else -> 2
                }
                // The transition lambda is remembered per reduce flag, so AnimatedContent gets the
                // same spec instance across recompositions until reduce motion changes.
                val playTransition: AnimatedContentTransitionScope<Int>.() -> ContentTransform =
                    remember(reduce) {
                        {
                            // With reduce motion, both fades use zero-length tweens, so the icon
                            // swap is instant with no scale. Otherwise the new icon scales up from
                            // 0.7 over 130 ms while the old one shrinks to 0.7 over 90 ms. Both
                            // fade over 90 ms, so the outgoing face is gone before the incoming
                            // one finishes growing.
                            if (reduce) {
                                (fadeIn(animationSpec = tween(0)) togetherWith fadeOut(animationSpec = tween(0)))
                            } else {
                                (scaleIn(
                                    animationSpec = tween(130, easing = MotionArrival),
                                    initialScale = 0.7f,
                                ) + fadeIn(animationSpec = tween(90))) togetherWith (
                                    scaleOut(
                                        animationSpec = tween(90, easing = MotionExit),
                                        targetScale = 0.7f,
                                    ) + fadeOut(animationSpec = tween(90))
                                    )
                            }
                        }
                    }
                AnimatedContent(
                    targetState = playState,
                    transitionSpec = playTransition,
                    label = "playPause",
                ) { state ->
                    when (state) {
                        0 -> CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.5.dp,
                            color = MaterialTheme.colorScheme.onPrimary,
                        )
                        1 -> Icon(
                            Icons.Default.Pause,
                            contentDescription = "Pause",
                            modifier = Modifier.size(32.dp),
                            tint = MaterialTheme.colorScheme.onPrimary,
                        )
                        else -> Icon(
                            Icons.Default.PlayArrow,
                            contentDescription = "Play",
                            modifier = Modifier.size(32.dp),
                            tint = MaterialTheme.colorScheme.onPrimary,
                        )
                    }
                }
            }
            Spacer(Modifier.width(16.dp))
            IconButton(
                onClick = remember(haptics, viewModel) {
                    { tap(viewModel::next) }
                },
                enabled = transportEnabled,
            ) {
                // The label follows the source type, because next moves to another track locally
                // but to another station on radio.
                Icon(
                    Icons.Default.SkipNext,
                    contentDescription = if (uiState.isLocal) "Next track" else "Next station",
                    modifier = Modifier.size(32.dp),
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // ── Repeat & shuffle (local playback only) ─────────────────
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Repeat and shuffle are only enabled for local playback. For radio, their off-state
            // tint is dimmed to 0.38 alpha to match the disabled look.
            IconButton(
                onClick = remember(viewModel) { { viewModel.cycleRepeat() } },
                enabled = uiState.isLocal,
            ) {
                // repeatMode: 0 = off, 1 = repeat one.
                Icon(
                    imageVector = if (uiState.repeatMode == 1) Icons.Default.RepeatOne else Icons.Default.Repeat,
                    contentDescription = "Repeat",
                    tint = if (uiState.repeatMode != 0) MaterialTheme.colorScheme.primary
                           else tokens.textSecondary.copy(alpha = if (uiState.isLocal) 1f else 0.38f),
                )
            }
            IconButton(
                onClick = remember(viewModel) { { viewModel.toggleShuffle() } },
                enabled = uiState.isLocal,
            ) {
                Icon(
                    imageVector = Icons.Default.Shuffle,
                    contentDescription = "Shuffle",
                    tint = if (uiState.shuffleEnabled) MaterialTheme.colorScheme.primary
                           else tokens.textSecondary.copy(alpha = if (uiState.isLocal) 1f else 0.38f),
                )
            }
        }
    }
}

@Composable
private fun SaveSongButton(
    canSave: Boolean,
    saveState: PlaybackManager.SaveState,
    onClick: () -> Unit,
    onDisabledTap: (() -> Unit)? = null,
) {
    // Exactly one of these flags can be true, since each is a type check on a single saveState
    // value. An Idle-like state leaves all three false.
    val saved = saveState is PlaybackManager.SaveState.Saved
    val error = saveState is PlaybackManager.SaveState.Error
    val saving = saveState is PlaybackManager.SaveState.Saving
    // Saved and Error stay enabled so a tap still reaches onClick (Error as a retry).
    val enabled = (canSave && !saving) || saved || error

    Button(
        onClick = if (!enabled && (onDisabledTap != null)) onDisabledTap else onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth(0.7f).height(48.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = OmiPrimary,
            disabledContainerColor = OmiPrimary,
            contentColor = OmiOnPrimary,
            disabledContentColor = OmiOnPrimary.copy(alpha = 0.7f),
        ),
        border = androidx.compose.foundation.BorderStroke(
            1.dp,
            if (canSave && !saving && !saved) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f)
            else MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
        ),
    ) {
        Icon(
            imageVector = when {
                saved -> Icons.Default.CheckCircle
                // An error icon is shown only while saving is also impossible. An error with a
                // ready buffer shows the plain bookmark, matching the "tap to retry" label.
                error && !canSave -> Icons.Default.ErrorOutline
                // This is reached only when the state is not Saved or Error, so the hourglass
                // means either Saving or not ready yet.
                !enabled -> Icons.Default.HourglassEmpty
                else -> Icons.Default.Bookmark
            },
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            when {
                // Saving is checked before saved and error, so an in-flight save always reads
                // "Saving…".
                saving -> "Saving…"
                saved -> "Saved"
                // With a ready buffer, the error reads as retryable, because the button stays
                // enabled and onClick calls saveSong again.
                error -> if (canSave) "Nostr unavailable — tap to retry" else "Save Error"
                // This is reached only when the state is not Saving, Saved or Error, and the
                // buffer or station is not ready.
                !canSave -> "Preparing…"
                else -> "Save to Nostr"
            },
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
