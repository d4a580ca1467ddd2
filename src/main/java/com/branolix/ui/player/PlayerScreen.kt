/*
 * Renders the main player screen: it collects the view model's UI state, playlists and import
 * message, then shows either an empty-state prompt or a now-playing view, depending on whether a
 * station or local track is loaded. Transient messages (import results, errors, playlist-picker
 * results and failed saves) all pass through one snackbar host, and each is cleared in the view
 * model only after its snackbar finishes. Local boolean flags open the import, appearance and
 * decentralized dialogs, and the appearance dialog can hand off to the decentralized sheet. The
 * now-playing view derives save and transport availability from the buffer state and sends taps
 * back to the view model. The save button shows the save state through animated icons.
 */
package com.branolix.ui.player

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOne
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.domain.model.Station
import com.branolix.player.PlaybackManager
import com.branolix.ui.decentralized.DecentralizedSheet
import com.branolix.ui.discover.WavlakeFeaturedRow
import com.branolix.ui.theme.AppearanceDialog
import com.branolix.ui.theme.LocalReduceMotion
import com.branolix.ui.theme.LocalTokens
import com.branolix.ui.theme.MotionArrival
import com.branolix.ui.theme.MotionExit
import com.branolix.ui.theme.pressDip
import kotlinx.coroutines.launch

// Screen entry point: wires the view model state, the import pickers, the snackbar and the
// dialogs, and builds the scaffold with its bars and content.
@Composable
fun PlayerScreen(
    onNavigateToStations: () -> Unit,
    onNavigateToDiscover: () -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToStreams: () -> Unit,
    onNavigateToPlaylists: () -> Unit,
    viewModel: PlayerViewModel = hiltViewModel()
) {
    // Collected as Compose state, so each emission from the view model's flows recomposes the
    // screen. uiState decides the layout branch and also keys several of the effects below.
    val uiState by viewModel.uiState.collectAsState()
    val playlists by viewModel.playlists.collectAsState()
    val importMessage by viewModel.importMessage.collectAsState()
    // Remembered so the same host survives recomposition. Every snackbar on this screen queues
    // through this single host, so messages show one after another rather than overlapping.
    val snackbarHostState = remember { SnackbarHostState() }
    // A scope tied to this composition. It is used to show snackbars from plain callbacks, such as
    // the disabled save tap, because those callbacks cannot call the suspending showSnackbar
    // themselves.
    val scope = rememberCoroutineScope()

    // Dialog flags live here rather than in the view model. Because they use remember and not
    // rememberSaveable, they reset to false when the screen leaves composition or the activity is
    // recreated.
    var showImportDialog by remember { mutableStateOf(false) }
    var showAppearance by remember { mutableStateOf(false) }
    var showDecentralized by remember { mutableStateOf(false) }

    // Multi-document picker. An empty list, as after a cancel, is ignored; otherwise every chosen
    // URI is handed to importSongs in one call.
    val importSongsPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenMultipleDocuments()
    ) { uris -> if (uris.isNotEmpty()) viewModel.importSongs(uris) }

    // Folder picker. A null tree URI means the user cancelled. A chosen tree URI is wrapped in a
    // one-element list and goes through the same importSongs entry as individual files.
    val importFolderPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocumentTree()
    ) { treeUri -> if (treeUri != null) viewModel.importSongs(listOf(treeUri)) }

    // Keyed on the message, so the effect reruns whenever a different value arrives. showSnackbar
    // suspends until the snackbar is dismissed, so the message is cleared only afterwards; when
    // the value is null, let skips the body.
    LaunchedEffect(importMessage) {
        importMessage?.let { snackbarHostState.showSnackbar(it); viewModel.clearImportMessage() }
    }

    // Runs once when the screen first enters composition, before any user action, so the view
    // model can align its state with current playback.
    LaunchedEffect(Unit) {
        viewModel.syncPlaybackState()
    }

    // Same show-then-clear order as the import message: the error is cleared only after its
    // snackbar has been dismissed.
    LaunchedEffect(uiState.error) {
        uiState.error?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearError()
        }
    }

    // Playlist-picker results, such as the outcome of adding to playlists, reach the user through
    // the same snackbar queue and are cleared the same way.
    LaunchedEffect(uiState.playlistPickerMessage) {
        uiState.playlistPickerMessage?.let { msg ->
            snackbarHostState.showSnackbar(msg)
            viewModel.clearPlaylistPickerMessage()
        }
    }

    // Keyed on saveState, not on the result object. SUCCESS clears the result with no snackbar,
    // since the save button already swaps to its check icon. ERROR shows the result's error text,
    // or "Save failed" when that text is null, and then clears it. IDLE, SAVING or a null result
    // do nothing.
    LaunchedEffect(uiState.saveState) {
        val result = uiState.lastSaveResult
        if (result != null && uiState.saveState == PlaybackManager.SaveState.SUCCESS) {
            viewModel.clearSaveResult()
        } else if (result != null && uiState.saveState == PlaybackManager.SaveState.ERROR) {
            snackbarHostState.showSnackbar(result.error ?: "Save failed")
            viewModel.clearSaveResult()
        }
    }

    // The picker's visibility comes only from uiState, so closing it must go through the view
    // model (dismissPlaylistPicker) and cannot be done locally. Creating a playlist passes the
    // uiState snapshot from this recomposition, which supplies the typed name.
    if (uiState.showPlaylistPicker) {
        PlaylistPickerDialog(
            playlists = playlists,
            newPlaylistName = uiState.newPlaylistName,
            onNewPlaylistNameChange = { viewModel.updateNewPlaylistName(it) },
            onPlaylistsConfirmed = { ids -> viewModel.addToPlaylists(ids) },
            onCreatePlaylist = { confirmPlaylistPicker(viewModel, uiState) },
            onDismiss = { viewModel.dismissPlaylistPicker() }
        )
    }

    // The scaffold container is transparent, while the bottom bar and the button use the panel
    // token at 94% alpha, so content behind them shows through slightly.
    Scaffold(
        topBar = { PlayerTopBar() },
        bottomBar = {
            BottomAppBar(
                containerColor = LocalTokens.current.panel.copy(alpha = 0.94f),
                contentColor = MaterialTheme.colorScheme.onSurface
            ) {
                // Navigation callbacks are passed straight through; this screen keeps no
                // navigation state of its own.
                PlayerBottomBarContent(
                    onNavigateToStations = onNavigateToStations,
                    onNavigateToDiscover = onNavigateToDiscover,
                    onNavigateToLibrary = onNavigateToLibrary,
                    onNavigateToStreams = onNavigateToStreams,
                    onNavigateToPlaylists = onNavigateToPlaylists
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { showAppearance = true },
                containerColor = LocalTokens.current.panel.copy(alpha = 0.94f),
                contentColor = LocalTokens.current.textSecondary
            ) {
                // The palette button only sets the appearance flag; the dialog is drawn further
                // down, outside the scaffold.
                Icon(Icons.Filled.Palette, contentDescription = "Appearance")
            }
        },
        containerColor = Color.Transparent
    ) { padding ->
        if (uiState.currentStation == null && !uiState.isLocal) {
            // The empty state shows only when there is no station and local playback is off. A
            // local track with no station still takes the now-playing branch.
            EmptyStateView(
                onBrowseStations = onNavigateToStations,
                onImportMusic = { showImportDialog = true },
                modifier = Modifier.padding(padding)
            )
        } else {
            // onSaveDisabled launches in the screen scope because the button's tap callback cannot
            // suspend, while showSnackbar does.
            NowPlayingView(
                uiState = uiState,
                viewModel = viewModel,
                modifier = Modifier.padding(padding),
                onSaveDisabled = { msg -> scope.launch { snackbarHostState.showSnackbar(msg) } }
            )
        }
    }

    // Confirm opens the multi-file picker filtered to audio MIME types. Dismiss opens the folder
    // picker with no starting location. Both buttons clear the flag before launching, and tapping
    // outside only closes the dialog without importing anything.
    if (showImportDialog) {
        AlertDialog(
            onDismissRequest = { showImportDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showImportDialog = false
                    importSongsPicker.launch(arrayOf("audio/*"))
                }) { Text("Select Songs") }
            },
            dismissButton = {
                TextButton(onClick = {
                    showImportDialog = false
                    importFolderPicker.launch(null)
                }) { Text("Import Folder") }
            },
            title = { Text("Import to Library") },
            text = { Text("Select individual songs or import an entire folder to your offline library.") }
        )
    }

    // Choosing the decentralized option clears the appearance flag and sets the sheet flag in the
    // same callback, so this path never leaves both open.
    if (showAppearance) {
        AppearanceDialog(
            onDismiss = { showAppearance = false },
            onOpenDecentralized = {
                showAppearance = false
                showDecentralized = true
            }
        )
    }

    // The sheet is drawn after the scaffold and dialogs, and closing it only clears its own flag.
    if (showDecentralized) {
        DecentralizedSheet(onDismiss = { showDecentralized = false })
    }
}

/**
 * Non-composable accessor that returns the list held by the given state at the moment of the call.
 */
private fun getPlaylists(playlists: androidx.compose.runtime.State<List<PlaylistEntity>>): List<PlaylistEntity> = playlists.value

/**
 * Returns the string currently held by the given state holder.
 */
private fun getImportMessage(importMessage: androidx.compose.runtime.State<String>): String = importMessage.value

/**
 * The get/set pairs below read or assign .value on a MutableState directly, which is the same as
 * reading or writing the by-delegated flags in PlayerScreen.
 */
private fun getShowImportDialog(showImportDialog: androidx.compose.runtime.MutableState<Boolean>): Boolean = showImportDialog.value

private fun setShowImportDialog(showImportDialog: androidx.compose.runtime.MutableState<Boolean>, v: Boolean) {
    showImportDialog.value = v
}

private fun getShowAppearance(showAppearance: androidx.compose.runtime.MutableState<Boolean>): Boolean = showAppearance.value

private fun setShowAppearance(showAppearance: androidx.compose.runtime.MutableState<Boolean>, v: Boolean) {
    showAppearance.value = v
}

private fun getShowDecentralized(showDecentralized: androidx.compose.runtime.MutableState<Boolean>): Boolean = showDecentralized.value

private fun setShowDecentralized(showDecentralized: androidx.compose.runtime.MutableState<Boolean>, v: Boolean) {
    showDecentralized.value = v
}

/**
 * Returns the PlayerUiState snapshot currently held by the given state.
 */
private fun getPlayerUiState(uiState: androidx.compose.runtime.State<PlayerUiState>) = uiState.value

/**
 * Creates a playlist named from the passed snapshot's newPlaylistName and adds the current item to
 * it through the view model. No check on the name is made here.
 */
internal fun confirmPlaylistPicker(viewModel: PlayerViewModel, uiState: PlayerUiState) {
    viewModel.createPlaylistAndAdd(uiState.newPlaylistName)
}

@Composable
private fun EmptyStateView(
    onBrowseStations: () -> Unit,
    onImportMusic: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The column scrolls vertically, so the fixed-height graphic, text and buttons can still be
    // reached on short screens or at large font scales.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Wave graphic
        WaveGraphic(Modifier.fillMaxWidth().height(120.dp))
        // Spacing: 40dp around the headline block and 12dp between related items.
        Spacer(Modifier.height(40.dp))
        Text(
            "Find your sound",
            style = MaterialTheme.typography.headlineLarge,
            color = LocalTokens.current.text,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(12.dp))
        // The explicit newline and 24sp line height keep the prompt on two centred lines.
        Text(
            "Choose a station or add music\nto start listening",
            style = MaterialTheme.typography.bodyLarge,
            color = LocalTokens.current.textSecondary,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Spacer(Modifier.height(40.dp))
        // The primary action uses the accent fill token with its matching on-fill text color. Both
        // buttons share a 56dp height and 16dp corners, so they line up as a pair.
        Button(
            onClick = onBrowseStations, modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = LocalTokens.current.accentFill)
        ) {
            Text("Browse stations", color = LocalTokens.current.accentOnFill)
        }
        Spacer(Modifier.height(12.dp))
        // The secondary action only opens the import dialog in PlayerScreen; it does not launch a
        // picker itself.
        OutlinedButton(
            onClick = onImportMusic, modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = LocalTokens.current.accentText)
        ) {
            Text("Import music")
        }
    }
}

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
    // Theme tokens, the reduce-motion flag and haptics are read once here and captured by the
    // nested lambdas below.
    val tokens = LocalTokens.current
    val reduce = LocalReduceMotion.current
    val haptics = LocalHapticFeedback.current
    // Saving needs a station and a READY buffer. When no station is set, canSave is false, so
    // local-only playback never enables saving here.
    val canSave = uiState.currentStation != null &&
        uiState.bufferState == PlaybackManager.BufferState.READY
    // Hint shown when the save button is tapped while saving isn't possible yet.
    val saveDisabledHint = when {
        // With no station the hint is null, so a tap on the dimmed save button shows nothing.
        // ERROR gives a retry hint, and every other buffer state falls to the waiting hint. The
        // disabled-tap lambda below is remembered on this hint and the callback, so it always
        // reports the current text.
        uiState.currentStation == null -> null
        uiState.bufferState == PlaybackManager.BufferState.ERROR ->
            "Couldn't buffer this station — try again"
        else -> "Waiting for the audio buffer…"
    }

    // The column uses the same scroll-and-centre layout as the empty state, with narrower 24dp
    // side padding.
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
            // This card appears only for local playback with no station. The title is always drawn
            // on one line with an ellipsis, and the artist line is left out entirely when it is
            // empty.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 48dp circular badge with a 20% alpha accent background behind a
                    // full-accent note icon.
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

        // Below this gap the headline shows artist, or "No station" when artist is empty, even
        // during local playback, clipped to two lines.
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
        // When the title is empty, a faint line appears only while a station is playing. If
        // hasMetadata is true, that Text is still laid out with empty text, so its 8dp top padding
        // keeps the spacing stable.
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
                // The featured row shows only for a station outside local mode with a non-blank
                // genre, and receives the station's id and genre.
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

        // Transport section. The save button above is always drawn, even when no station is
        // loaded, and then appears dimmed.
        Spacer(Modifier.height(32.dp))

        // ── Transport controls ─────────────────────────────────────
        val transportEnabled = uiState.currentStation != null || uiState.isLocal
        // Transport is enabled for either a station or local playback. waitingForAudio needs
        // playback to be stopped and the buffer to be INITIALIZING or BUFFERING. For example, a
        // paused station whose buffer is in ERROR shows the play icon, not a spinner.
        val waitingForAudio = transportEnabled && !uiState.isPlaying && (
            uiState.bufferState == PlaybackManager.BufferState.BUFFERING ||
            uiState.bufferState == PlaybackManager.BufferState.INITIALIZING
        )
        // One interaction source is shared by the play button and its pressDip modifier, so the
        // dip follows the button's own press events.
        val playInteraction = remember { MutableInteractionSource() }

        // Haptic feedback first, then the transport action.
        fun tap(action: () -> Unit) {
            // The haptic pulse fires before the action runs, so feedback comes ahead of any state
            // change the action triggers.
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            action()
        }

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Click lambdas are remembered on haptics and viewModel, so each transport button
            // keeps the same onClick instance across recompositions.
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
            // The main play/pause button is 72dp and circular, larger than the 32dp-icon skip
            // buttons on either side.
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
                // Maps the state to an int for AnimatedContent: 0 is the spinner, 1 is the pause
                // icon and 2 is the play icon. Only a change in this int starts the swap
                // animation.
                val playState = when {
                    // Initializing/buffering = not yet audible either way.
                    waitingForAudio -> 0
                    uiState.isPlaying -> 1
                    else -> 2
                }
                // Remembered per reduce flag. Reduced motion uses zero-length fades, which is an
                // instant swap. Otherwise the new icon scales up from 70% over 130ms while fading
                // in over 90ms, and the old one shrinks to 70% and fades out over 90ms.
                val playTransition: AnimatedContentTransitionScope<Int>.() -> ContentTransform =
                    remember(reduce) {
                        {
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
                        // The spinner is 24dp, smaller than the 32dp icons, and tinted onPrimary
                        // so it shows against the primary fill.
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
            // The content description depends on mode: "Next track" for local playback and "Next
            // station" otherwise. The action is the same viewModel.next either way.
            IconButton(
                onClick = remember(haptics, viewModel) {
                    { tap(viewModel::next) }
                },
                enabled = transportEnabled,
            ) {
                Icon(
                    Icons.Default.SkipNext,
                    contentDescription = if (uiState.isLocal) "Next track" else "Next station",
                    modifier = Modifier.size(32.dp),
                )
            }
        }

        // Repeat and shuffle stay visible for stations too, but are disabled and dimmed there.
        Spacer(Modifier.height(8.dp))

        // ── Repeat & shuffle (local playback only) ─────────────────
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Any non-zero repeatMode tints the icon primary, but only 1 picks the RepeatOne icon,
            // so any other non-zero value shows the plain Repeat icon highlighted. When repeat is
            // off, the tint drops to 38% alpha outside local mode.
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
            // Shuffle follows the same tint rules: primary when enabled, secondary text when off,
            // and 38% alpha when not local.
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

/**
 * The read/write pairs below get or assign .value on state holders for the playlist picker's
 * new-name toggle and search query.
 */
private fun readShowNewPlaylistInput(showNewPlaylistInputDelegate: MutableState<Boolean>): Boolean = showNewPlaylistInputDelegate.value

private fun writeShowNewPlaylistInput(showNewPlaylistInputDelegate: MutableState<Boolean>, value: Boolean) {
    showNewPlaylistInputDelegate.value = value
}

private fun readPlaylistSearchQuery(playlistSearchQueryDelegate: MutableState<String>): String = playlistSearchQueryDelegate.value

private fun writePlaylistSearchQuery(playlistSearchQueryDelegate: MutableState<String>, value: String) {
    playlistSearchQueryDelegate.value = value
}

/**
 * Unlike the private helpers above, these are public, so callers outside this file can read or
 * replace the whole selected-id set through its holder.
 */
fun readSelectedIds(selectedIdsDelegate: MutableState<Set<Long>>): Set<Long> = selectedIdsDelegate.value

fun writeSelectedIds(selectedIdsDelegate: MutableState<Set<Long>>, value: Set<Long>) {
    selectedIdsDelegate.value = value
}

@Composable
private fun SaveSongButton(
    canSave: Boolean,
    saveState: PlaybackManager.SaveState,
    onClick: () -> Unit,
    onDisabledTap: () -> Unit = {},
) {
    val reduce = LocalReduceMotion.current
    // enabled only changes the colors. The button itself stays enabled, so a tap while saving or
    // not ready can still reach onDisabledTap.
    val isSaving = saveState == PlaybackManager.SaveState.SAVING
    val enabled = canSave && !isSaving

    // Save state wins over readiness: SAVING, SUCCESS and ERROR each pick their own color, and
    // canSave matters only in IDLE. For example, SUCCESS with canSave false uses the fixed success
    // color at 50% alpha.
    val containerColor = when {
        saveState == PlaybackManager.SaveState.SAVING -> MaterialTheme.colorScheme.secondary
        saveState == PlaybackManager.SaveState.SUCCESS -> Color(0xFF10B981)
        saveState == PlaybackManager.SaveState.ERROR   -> MaterialTheme.colorScheme.error
        canSave                                        -> LocalTokens.current.accentFill
        else                                           -> MaterialTheme.colorScheme.surfaceVariant
    }
    // Content colors follow the same order as the container colors, so each container color is
    // paired with a readable foreground.
    val contentColor = when {
        saveState == PlaybackManager.SaveState.SAVING -> MaterialTheme.colorScheme.onSecondary
        saveState == PlaybackManager.SaveState.SUCCESS -> Color.White
        saveState == PlaybackManager.SaveState.ERROR   -> MaterialTheme.colorScheme.onError
        canSave                                        -> Color.White
        else                                           -> MaterialTheme.colorScheme.onSurfaceVariant
    }

    // Every tap lands here. It calls onClick only when saving is possible and no save is running;
    // otherwise it calls onDisabledTap, which may show a hint or do nothing.
    FilledIconButton(
        onClick = {
            if (canSave && !isSaving) onClick()
            else onDisabledTap()
        },
        enabled = true,
        modifier = Modifier.size(80.dp).clip(RoundedCornerShape(20.dp)),
        shape = RoundedCornerShape(20.dp),
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = if (enabled) containerColor else containerColor.copy(alpha = 0.5f),
            contentColor   = if (enabled) contentColor   else contentColor.copy(alpha = 0.5f),
        ),
    ) {
        // The animation is keyed on saveState alone, so changes in readiness only recolor the
        // button and do not swap the icon.
        AnimatedContent(
            targetState = saveState,
            transitionSpec = {
                // Reduced: short, no scale punch. Standard: pop-in/shrink-out as the
                // save morphs between states.
                if (reduce) {
                    // Under reduced motion this is a 140ms crossfade, with no scaling.
                    fadeIn(tween(140)) togetherWith fadeOut(tween(140))
                } else {
                    (scaleIn(initialScale = 0.8f) + fadeIn()) togetherWith
                        (scaleOut(targetScale = 0.8f) + fadeOut())
                }
            },
            label = "saveIcon",
        ) { state ->
            when (state) {
                // IDLE shows the add icon, whose description says the song is saved to a playlist.
                PlaybackManager.SaveState.IDLE -> Icon(Icons.Default.Add, contentDescription = "Save song to playlist", modifier = Modifier.size(40.dp))
                PlaybackManager.SaveState.SAVING -> {
                    // The spinner takes contentColor directly rather than the button's content
                    // color, so it is not reduced to the 50% alpha the dimmed button applies while
                    // saving.
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        strokeWidth = 3.dp,
                        color = contentColor,
                    )
                }
                // SUCCESS and ERROR show their own icons until saveState changes again; the
                // snackbar for ERROR comes from the save effect in PlayerScreen.
                PlaybackManager.SaveState.SUCCESS -> Icon(Icons.Default.CheckCircle, contentDescription = "Saved successfully", modifier = Modifier.size(40.dp))
                PlaybackManager.SaveState.ERROR   -> Icon(Icons.Default.Error, contentDescription = "Save failed", modifier = Modifier.size(40.dp))
            }
        }
    }
}
