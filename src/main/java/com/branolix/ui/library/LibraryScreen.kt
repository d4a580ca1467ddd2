/*
 * Builds the library screen from LibraryViewModel's flows: the UI state with songs, sort and
 * selection, all playlists, the search-filtered playlists, the selected tab and any pending import
 * message. User actions go straight back to the view model, while local state decides which dialog
 * is open. The top bar helpers and tabs set playlistToDelete, song rows set addingSong or
 * deletingSong, and each dialog clears its own holder. Both pickers feed importSongs, and the
 * resulting message shows once as a snackbar and is then cleared.
 */
package com.branolix.ui.library

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.SortOrder
import com.branolix.ui.components.AppHomeButton
import com.branolix.ui.theme.AppearanceDialog
import com.branolix.ui.components.SearchField
import com.branolix.ui.components.fieldColors
import com.branolix.ui.theme.LocalTokens

/**
 * The song library: a header with the shown list and its size, search, one tab per playlist (All
 * Songs first), the sort row and the songs. Tapping a song plays the shown list from it. The top
 * bar imports files or a folder, shuffles a playlist and holds the more menu.
 *
 * @param scrollToPlaylistId a playlist to open on arrival, e.g. from the playlist manager.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreen(
    onBack: () -> Unit,
    onNavigateToPlayer: () -> Unit,
    scrollToPlaylistId: Long?,
    viewModel: LibraryViewModel = hiltViewModel(),
) {
    val tokens = LocalTokens.current
    // Kept as State objects rather than delegated values, because LibraryTopBarActions and
    // LibraryTabsContent take the State itself and read it there.
    val uiState = viewModel.uiState.collectAsState()
    val allPlaylists = viewModel.allPlaylists.collectAsState()
    val filteredPlaylists = viewModel.filteredPlaylists.collectAsState()
    val selectedTab by viewModel.selectedTab.collectAsState()
    val importMessage by viewModel.importMessage.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // These are MutableState holders rather than delegated vars because they are passed to the top
    // bar and tab helpers, which open and close these menus and dialogs.
    val showImportMenu = remember { mutableStateOf(false) }
    val showMoreMenu = remember { mutableStateOf(false) }
    val showAppearance = remember { mutableStateOf(false) }
    val playlistToDelete = remember { mutableStateOf<PlaylistEntity?>(null) }
    // The field text is kept here and sent to the view model's search on every change, so clearing
    // has to reset both.
    var query by remember { mutableStateOf("") }
    // Null means the dialog is closed; a song here opens either the add-to-playlists dialog or the
    // delete confirmation below.
    var addingSong by remember { mutableStateOf<SavedSongEntity?>(null) }
    var deletingSong by remember { mutableStateOf<SavedSongEntity?>(null) }

    // The chosen document URIs are passed on as they are; a cancelled pick yields an empty list.
    val importPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        viewModel.importSongs(uris)
    }
    // Cancelling the folder picker gives null and imports nothing; a chosen tree URI goes through
    // the same importSongs call as single files.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { treeUri ->
        if (treeUri != null) viewModel.importSongs(listOf(treeUri))
    }

    // Runs once per distinct id, so arriving again with the same id doesn't reselect the playlist
    // while this screen stays composed; null selects nothing.
    LaunchedEffect(scrollToPlaylistId) {
        scrollToPlaylistId?.let { viewModel.selectPlaylist(it) }
    }
    // showSnackbar suspends until the snackbar is dismissed or times out, and only then is the
    // message cleared. Clearing resets the key to null, which lets a later message with the same
    // text show again.
    LaunchedEffect(importMessage) {
        importMessage?.let { snackbarHostState.showSnackbar(it); viewModel.clearImportMessage() }
    }

    val state = uiState.value
    // Index 0 is always All Songs, so tab i stands for filteredPlaylists[i - 1]; three matching
    // playlists give four labels.
    val tabLabels = listOf("All Songs") + filteredPlaylists.value.map { it.name }
    // Clamps a stale index when a search shrinks the tab list; for example, selected tab 3 with
    // only two labels shows tab 1. tabLabels is never empty, so the range is always valid.
    val tabIndex = selectedTab.coerceIn(0, tabLabels.lastIndex)
    // Multi-select wins over a single playlist, as in the song query.
    val title = when {
        // Counts the combined lists; three selected ids read "3 lists".
        state.isMultiSelect -> if (state.multiSelectedIds.isEmpty()) "Select lists" else "${state.multiSelectedIds.size} lists"
        // Looks the name up among all playlists, not the filtered ones, so the title stays right
        // while a search hides that tab; a playlist that is no longer present falls back to All
        // Songs.
        state.selectedPlaylistId != null -> allPlaylists.value.find { it.id == state.selectedPlaylistId }?.name ?: "All Songs"
        else -> "All Songs"
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Library", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                actions = {
                    AppHomeButton(onClick = onNavigateToPlayer)
                    LibraryTopBarActions(
                        viewModel, showImportMenu, uiState, importPicker, folderPicker, showMoreMenu,
                        tabLabels, allPlaylists, playlistToDelete, showAppearance,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = tokens.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // Singular only for exactly one song; zero reads "0 songs".
                Text("${state.songs.size} ${if (state.songs.size == 1) "song" else "songs"}", color = tokens.textMuted, style = MaterialTheme.typography.bodySmall)
            }
            // Each keystroke updates the local text and the view model's search; the clear button
            // appears only while there is text, and it resets both.
            SearchField(
                query, { query = it; viewModel.search(it) }, "Search songs & playlists...",
                trailingIcon = if (query.isNotEmpty()) { {
                    IconButton(onClick = { query = ""; viewModel.clearSearch() }) { Icon(Icons.Default.Close, "Clear search") }
                } } else null,
            )
            // Left out when the only label is All Songs, that is, when no playlist exists or none
            // matches the search.
            if (tabLabels.size > 1) {
                // In multi-select no indicator is drawn, so no single tab looks selected;
                // LibraryTabsContent returns a composable, which is invoked here with the trailing
                // ().
                ScrollableTabRow(
                    selectedTabIndex = tabIndex,
                    containerColor = Color.Transparent,
                    edgePadding = 12.dp,
                    indicator = { positions -> if (!state.isMultiSelect) LibraryTabIndicator(tabIndex, positions) },
                    divider = {},
                    tabs = { LibraryTabsContent(tabLabels, tabIndex, filteredPlaylists, uiState, viewModel, playlistToDelete)() },
                )
            }
            if (state.isMultiSelect) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Enabled only when the combined lists hold at least one song.
                    Button(
                        onClick = { viewModel.shuffleMulti() },
                        enabled = state.songs.isNotEmpty(),
                        colors = ButtonDefaults.buttonColors(containerColor = tokens.accentFill, contentColor = tokens.accentOnFill),
                    ) {
                        Icon(Icons.Default.Shuffle, null)
                        Spacer(Modifier.width(8.dp))
                        Text("Shuffle play")
                    }
                    Spacer(Modifier.weight(1f))
                    // Once the state drops isMultiSelect, the title and the empty text fall back
                    // to the single-playlist cases.
                    IconButton(onClick = { viewModel.exitMultiSelect() }) { Icon(Icons.Default.Close, "Exit playlist selection") }
                }
            }
            if (state.songs.isNotEmpty()) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text("Sort", color = tokens.textSecondary, style = MaterialTheme.typography.labelMedium)
                    // Each chip pairs a SortOrder with its label; only the current order's chip
                    // shows the direction arrow, and tapping any chip passes its order to
                    // setSortOrder.
                    listOf(SortOrder.DATE_SAVED to "Recent", SortOrder.ARTIST to "Artist", SortOrder.TITLE to "Title").forEach { (order, label) ->
                        SortChip(label, state.sortOrder == order, state.sortAscending) { viewModel.setSortOrder(order) }
                    }
                }
            }
            // Shown only when loading has ended with no songs; the text follows the same priority
            // as the title: multi-select first, then a selected playlist, then the whole library.
            if (!state.isLoading && state.songs.isEmpty()) {
                Text(
                    when {
                        state.isMultiSelect -> "Tap playlist tabs above to combine them"
                        state.selectedPlaylistId != null -> "Playlist is empty"
                        else -> "No saved songs yet — tap 📥 to import songs from your device"
                    },
                    color = tokens.textMuted,
                    modifier = Modifier.padding(24.dp),
                )
            }
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)) {
                // Keyed by song id, so each row keeps its own menu state when sorting or a search
                // reorders the list.
                items(state.songs, key = { it.id }) { song ->
                    SongRow(
                        song = song,
                        isCurrent = song.id == state.currentPlayingId,
                        onPlay = { viewModel.playSong(song) },
                        onFavorite = { viewModel.toggleFavorite(song.id) },
                        onAddToPlaylists = { addingSong = song },
                        onDelete = { deletingSong = song },
                    )
                }
            }
        }
    }

    // Offers three ways out: delete the group and its songs, delete the group only, or cancel.
    // Every button, and dismissing outside, clears playlistToDelete, which closes the dialog.
    playlistToDelete.value?.let { playlist ->
        AlertDialog(
            onDismissRequest = { playlistToDelete.value = null },
            title = { Text("Delete “${playlist.name}”?") },
            text = { Text("You can delete just the folder group — the songs stay in All Songs — or delete the songs and their files too.") },
            confirmButton = {
                TextButton(onClick = { viewModel.deletePlaylist(playlist, deleteSongs = true); playlistToDelete.value = null }) {
                    Text("Delete group + songs", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = {
                Row {
                    TextButton(onClick = { playlistToDelete.value = null }) { Text("Cancel") }
                    TextButton(onClick = { viewModel.deletePlaylist(playlist, deleteSongs = false); playlistToDelete.value = null }) {
                        Text("Delete group only")
                    }
                }
            },
            containerColor = tokens.panel,
        )
    }

    // Offers every playlist, not only those matching the search; adding or creating closes the
    // dialog in the same click.
    addingSong?.let { song ->
        AddToPlaylistsDialog(
            song = song,
            playlists = allPlaylists.value,
            onAdd = { ids -> viewModel.addSongToPlaylists(song.id, ids); addingSong = null },
            onCreate = { name -> viewModel.createPlaylistAndAdd(song.id, name); addingSong = null },
            onDismiss = { addingSong = null },
        )
    }

    // Confirming deletes the song through the view model and closes the dialog; cancelling or
    // dismissing only closes it.
    deletingSong?.let { song ->
        AlertDialog(
            onDismissRequest = { deletingSong = null },
            title = { Text("Delete “${song.title}”?") },
            text = { Text("The song and its file are removed from the library.") },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteSong(song); deletingSong = null }) {
                    Text("Delete", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { deletingSong = null }) { Text("Cancel") } },
            containerColor = tokens.panel,
        )
    }

    // Opened from the top bar actions; the dialog's dismiss clears the flag again.
    if (showAppearance.value) {
        AppearanceDialog(onDismiss = { showAppearance.value = false })
    }
}

/**
 * A filter chip for one sort order; only while selected does it show an up or down arrow for the
 * current direction, with a matching content description.
 */
@Composable
private fun SortChip(label: String, selected: Boolean, ascending: Boolean, onClick: () -> Unit) {
    val tokens = LocalTokens.current
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label) },
        trailingIcon = if (selected) { {
            Icon(
                if (ascending) Icons.Default.ArrowUpward else Icons.Default.ArrowDownward,
                if (ascending) "Ascending" else "Descending",
                Modifier.size(16.dp),
            )
        } } else null,
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = tokens.accentSoft,
            selectedLabelColor = tokens.accentText,
            selectedTrailingIconColor = tokens.accentText,
            labelColor = tokens.textSecondary,
        ),
    )
}

/**
 * One library row: tapping it plays the song, the heart toggles the favorite, and the overflow
 * menu offers add-to-playlists and delete. The currently playing song is tinted with the accent
 * colours.
 */
@Composable
private fun SongRow(
    song: SavedSongEntity,
    isCurrent: Boolean,
    onPlay: () -> Unit,
    onFavorite: () -> Unit,
    onAddToPlaylists: () -> Unit,
    onDelete: () -> Unit,
) {
    val tokens = LocalTokens.current
    // Per-row menu state, which stays with its row through the list's song-id key.
    var menu by remember { mutableStateOf(false) }
    // Clip comes before background and clickable so the highlight and the ripple are rounded; the
    // outer padding spaces rows apart, and the inner padding stays inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(if (isCurrent) tokens.accentSoft else Color.Transparent)
            .clickable(onClick = onPlay)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Default.MusicNote, null, tint = if (isCurrent) tokens.accentText else tokens.textMuted)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold, color = if (isCurrent) tokens.accentText else tokens.text)
            Text(song.artist, maxLines = 1, overflow = TextOverflow.Ellipsis, color = tokens.textMuted, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = onFavorite) {
            // Icon, description and tint all switch on isFavorite, so screen readers hear the
            // action that the tap will take.
            Icon(
                if (song.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                if (song.isFavorite) "Unfavorite ${song.title}" else "Favorite ${song.title}",
                tint = if (song.isFavorite) tokens.accentText else tokens.textSecondary,
            )
        }
        // The Box anchors the dropdown to the overflow button.
        Box {
            IconButton(onClick = { menu = true }) { Icon(Icons.Default.MoreVert, "More for ${song.title}", tint = tokens.textSecondary) }
            DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                // Each item closes the menu before calling back, so the menu is gone when the
                // dialog opens.
                DropdownMenuItem(
                    text = { Text("Add to playlists") },
                    onClick = { menu = false; onAddToPlaylists() },
                    leadingIcon = { Icon(Icons.AutoMirrored.Filled.PlaylistAdd, null) },
                )
                DropdownMenuItem(
                    text = { Text("Delete") },
                    onClick = { menu = false; onDelete() },
                    leadingIcon = { Icon(Icons.Default.Delete, null, tint = MaterialTheme.colorScheme.error) },
                )
            }
        }
    }
}

/**
 * Picks playlists for one song. The chosen ids and the new name are remembered without a key, so
 * they start fresh each time the dialog enters composition. Add is enabled only with at least one
 * playlist checked, and Create & add only with a non-blank name, which is passed on as typed.
 */
@Composable
private fun AddToPlaylistsDialog(
    song: SavedSongEntity,
    playlists: List<PlaylistEntity>,
    onAdd: (List<Long>) -> Unit,
    onCreate: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val tokens = LocalTokens.current
    var chosen by remember { mutableStateOf(setOf<Long>()) }
    var newName by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Add “${song.title}” to playlist") },
        text = {
            Column {
                // weight with fill = false lets the list take only the height it needs, yet shrink
                // to keep the create row visible when there are many playlists.
                LazyColumn(Modifier.fillMaxWidth().weight(1f, fill = false)) {
                    // Tapping anywhere on a row toggles its id in the chosen set: an absent id is
                    // added and a present one is removed.
                    items(playlists, key = { it.id }) { p ->
                        Row(
                            Modifier.fillMaxWidth().clickable { chosen = if (p.id in chosen) chosen - p.id else chosen + p.id },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onCheckedChange is null, so the box only reflects the set and the
                            // row's click does the toggling.
                            Checkbox(checked = p.id in chosen, onCheckedChange = null, modifier = Modifier.padding(8.dp))
                            Text(p.name, color = tokens.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        newName, { newName = it },
                        placeholder = { Text("New playlist…") },
                        singleLine = true, colors = fieldColors(), modifier = Modifier.weight(1f),
                    )
                    // Only the typed name is passed on; checked playlists are added only through
                    // Add.
                    TextButton(onClick = { onCreate(newName) }, enabled = newName.isNotBlank()) { Text("Create & add") }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onAdd(chosen.toList()) }, enabled = chosen.isNotEmpty()) { Text("Add") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        containerColor = tokens.panel,
    )
}
