package com.branolix.ui.player

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.player.PlaybackManager
import com.branolix.ui.decentralized.DecentralizedSheet
import com.branolix.ui.theme.AppearanceDialog
import com.branolix.ui.theme.LocalTokens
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
    val uiState by viewModel.uiState.collectAsState()
    val playlists by viewModel.playlists.collectAsState()
    val importMessage by viewModel.importMessage.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    var showImportDialog by remember { mutableStateOf(false) }
    var showAppearance by remember { mutableStateOf(false) }
    var showDecentralized by remember { mutableStateOf(false) }

    val importSongsPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenMultipleDocuments()
    ) { uris -> if (uris.isNotEmpty()) viewModel.importSongs(uris) }

    val importFolderPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocumentTree()
    ) { treeUri -> if (treeUri != null) viewModel.importSongs(listOf(treeUri)) }

    // showSnackbar suspends until the snackbar is dismissed or times out, so the message is
    // cleared only after it has been shown. If the key changes first, the effect restarts and the
    // old message is never cleared by this run.
    LaunchedEffect(importMessage) {
        importMessage?.let { snackbarHostState.showSnackbar(it); viewModel.clearImportMessage() }
    }

    // Keyed on Unit, so playback sync runs once when this screen enters composition and not on
    // later recompositions.
    LaunchedEffect(Unit) {
        viewModel.syncPlaybackState()
    }

    // This follows the same show-then-clear order as the import message, so an error that stays
    // set is not shown again on recomposition.
    LaunchedEffect(uiState.error) {
        uiState.error?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearError()
        }
    }

    LaunchedEffect(uiState.playlistPickerMessage) {
        uiState.playlistPickerMessage?.let { msg ->
            snackbarHostState.showSnackbar(msg)
            viewModel.clearPlaylistPickerMessage()
        }
    }

    // Keyed on saveState only, so a new result arriving with an unchanged state does not rerun
    // this block. SUCCESS clears the result silently, ERROR shows the message first, and any other
    // state leaves the result untouched.
    LaunchedEffect(uiState.saveState) {
        val result = uiState.lastSaveResult
        if (result != null && uiState.saveState == PlaybackManager.SaveState.SUCCESS) {
            viewModel.clearSaveResult()
        } else if (result != null && uiState.saveState == PlaybackManager.SaveState.ERROR) {
            // A null error on a failed save still produces a snackbar, using the fixed fallback
            // text.
            snackbarHostState.showSnackbar(result.error ?: "Save failed")
            viewModel.clearSaveResult()
        }
    }

    // The picker dialog is driven by view model state, while the other dialogs use local flags
    // that reset when this composable leaves composition.
    if (uiState.showPlaylistPicker) {
        PlaylistPickerDialog(
            playlists = playlists,
            newPlaylistName = uiState.newPlaylistName,
            onNameChange = { viewModel.updateNewPlaylistName(it) },
            onAddToPlaylists = { ids -> viewModel.addToPlaylists(ids) },
            onConfirm = { confirmPlaylistPicker(viewModel, uiState) },
            onDismiss = { viewModel.dismissPlaylistPicker() }
        )
    }

    Scaffold(
        topBar = { PlayerTopBar() },
        bottomBar = {
            BottomAppBar(
                containerColor = LocalTokens.current.panel.copy(alpha = 0.94f),
                contentColor = MaterialTheme.colorScheme.onSurface
            ) {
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
                Icon(Icons.Filled.Palette, contentDescription = "Appearance")
            }
        },
        containerColor = Color.Transparent
    ) { padding ->
        if (uiState.currentStation == null && !uiState.isLocal) {
            EmptyStateView(
                onNavigateToStations = onNavigateToStations,
                onImport = { showImportDialog = true },
                modifier = Modifier.padding(padding)
            )
        } else {
            NowPlayingView(
                state = uiState,
                viewModel = viewModel,
                modifier = Modifier.padding(padding),
                onShowMessage = { msg -> scope.launch { snackbarHostState.showSnackbar(msg) } }
            )
        }
    }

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

    if (showAppearance) {
        AppearanceDialog(
            onDismiss = { showAppearance = false },
            onShowDecentralized = {
                showAppearance = false
                showDecentralized = true
            }
        )
    }

    if (showDecentralized) {
        DecentralizedSheet(onDismiss = { showDecentralized = false })
    }
}
