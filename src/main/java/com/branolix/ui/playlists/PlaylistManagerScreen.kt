/*
 * Renders the playlist manager from four view-model flows: a pending snackbar message, the search
 * query, the sort order, and the already filtered and sorted list. Searching, sorting and the
 * dialog confirmations call the view model directly. Local state drives the dialogs: a flag opens
 * the create dialog, and the targeted playlist opens the rename or delete dialog, with null
 * meaning closed. Tapping a row hands its id to onNavigateToLibrary, and NameDialog provides the
 * shared text-entry dialog for both create and rename.
 */
package com.branolix.ui.playlists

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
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
import com.branolix.ui.components.AppHomeButton
import com.branolix.ui.components.SearchField
import com.branolix.ui.components.fieldColors
import com.branolix.ui.theme.LocalTokens

/**
 * Playlist manager: search, sort, create, rename and delete playlists; tapping one opens it in the
 * library.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistManagerScreen(
    onBack: () -> Unit,
    onNavigateToPlayer: () -> Unit,
    onNavigateToLibrary: (Long) -> Unit,
    viewModel: PlaylistManagerViewModel = hiltViewModel(),
) {
    // The theme tokens supply every colour on this screen except the delete button, which uses the
    // Material error colour.
    val tokens = LocalTokens.current
    val uiState by viewModel.uiState.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    val sortOrder by viewModel.sortOrder.collectAsState()
    // The view model has already filtered and sorted this list, so the LazyColumn below renders it
    // in the order given.
    val playlists by viewModel.playlists.collectAsState()
    // The host is remembered so that it and its snackbar queue survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    var showCreate by remember { mutableStateOf(false) }
    var showSort by remember { mutableStateOf(false) }
    // Holding the whole entity rather than just an id lets the dialog show the current name and
    // pass the entity on to renamePlaylist.
    var renaming by remember { mutableStateOf<PlaylistEntity?>(null) }
    // When this is non-null, the delete confirmation for that playlist is shown.
    var deleting by remember { mutableStateOf<PlaylistEntity?>(null) }

    // Cleared only after the snackbar has been shown.
    LaunchedEffect(uiState.message) {
        // showSnackbar suspends until the snackbar goes away. If the message changes in the
        // meantime, the effect restarts and the old coroutine is cancelled before it can clear
        // anything.
        uiState.message?.let { snackbarHostState.showSnackbar(it); viewModel.clearMessage() }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Playlists", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                actions = {
                    Box {
                        // The sort button and its menu share a Box so that the dropdown anchors
                        // under the button.
                        IconButton(onClick = { showSort = true }) { Icon(Icons.AutoMirrored.Filled.Sort, "Sort") }
                        DropdownMenu(expanded = showSort, onDismissRequest = { showSort = false }) {
                            // Each order is paired with its menu label. The check mark goes on the
                            // entry equal to the current sortOrder, and choosing an entry both
                            // sets the order and closes the menu.
                            listOf(
                                PlaylistSortOrder.NAME_ASC to "Name A–Z",
                                PlaylistSortOrder.NAME_DESC to "Name Z–A",
                                PlaylistSortOrder.DATE_NEWEST to "Newest first",
                                PlaylistSortOrder.DATE_OLDEST to "Oldest first",
                            ).forEach { (order, label) ->
                                DropdownMenuItem(
                                    text = { Text(label) },
                                    onClick = { viewModel.setSortOrder(order); showSort = false },
                                    trailingIcon = if (order == sortOrder) { { Icon(Icons.Default.Check, null, tint = tokens.accentText) } } else null,
                                )
                            }
                        }
                    }
                    AppHomeButton(onClick = onNavigateToPlayer)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = { showCreate = true },
                containerColor = tokens.accentFill,
                contentColor = tokens.accentOnFill,
                icon = { Icon(Icons.Default.Add, null) },
                text = { Text("Create Playlist") },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Each keystroke updates the query in the view model, which re-filters the list that
            // comes back through playlists.
            SearchField(query, { viewModel.search(it) }, "Search playlists...")
            // An empty list covers both "no playlists at all" and "a query matching none"; the
            // blank check picks the text, so a query of only spaces still shows "No playlists
            // yet".
            if (playlists.isEmpty()) {
                Text(
                    if (query.isBlank()) "No playlists yet" else "No matching playlists",
                    color = tokens.textMuted,
                    modifier = Modifier.padding(24.dp),
                )
            }
            // The list is composed even when it is empty. The 88 dp bottom padding adds scroll
            // room after the last row.
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 88.dp)) {
                // Rows are keyed by playlist id so they keep their identity through re-sorting and
                // filtering. Tapping anywhere on a row opens the playlist in the library, while
                // the edit and delete buttons handle their own taps.
                items(playlists, key = { it.id }) { playlist ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 3.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(tokens.glassFill)
                            .clickable { onNavigateToLibrary(playlist.id) }
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.AutoMirrored.Filled.QueueMusic, null, tint = tokens.accentText)
                        Spacer(Modifier.width(12.dp))
                        // weight(1f) gives the name whatever width the icon and buttons leave, and
                        // a long name is cut with an ellipsis on one line.
                        Text(playlist.name, Modifier.weight(1f), color = tokens.text, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold)
                        // These buttons only set local state; the actual rename and delete happen
                        // when the dialogs are confirmed.
                        IconButton(onClick = { renaming = playlist }) { Icon(Icons.Default.Edit, "Rename ${playlist.name}", tint = tokens.textSecondary) }
                        IconButton(onClick = { deleting = playlist }) { Icon(Icons.Default.Delete, "Delete ${playlist.name}", tint = tokens.textSecondary) }
                    }
                }
            }
        }
    }

    // The confirm lambda receives the text as typed; the view model does the trimming and the
    // empty check.
    if (showCreate) {
        NameDialog("New Playlist", "Playlist name", "", "Create", onDismiss = { showCreate = false }) {
            viewModel.createPlaylist(it)
            showCreate = false
        }
    }

    // renaming returns to null between uses, so each rename dialog enters the composition fresh
    // and its field starts from this playlist's current name.
    renaming?.let { playlist ->
        NameDialog("Rename Playlist", "New name", playlist.name, "Rename", onDismiss = { renaming = null }) {
            // The dialog closes right after the call, while the rename runs asynchronously and
            // reports back through the snackbar message.
            viewModel.renamePlaylist(playlist, it)
            renaming = null
        }
    }

    // Cancel, a tap outside the dialog, and confirm all reset deleting to null, which closes the
    // dialog.
    deleting?.let { playlist ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text("Delete Playlist") },
            text = { Text("Delete \"${playlist.name}\"? The songs stay in the library.") },
            confirmButton = {
                TextButton(onClick = { viewModel.deletePlaylist(playlist); deleting = null }) {
                    Text("Delete", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text("Cancel") } },
            containerColor = tokens.panel,
        )
    }
}

/**
 * Shared text dialog for create and rename. The field starts from initial, confirm is disabled
 * while the text is blank, and onConfirm receives the untrimmed text. Each caller closes the
 * dialog itself.
 */
@Composable
private fun NameDialog(
    title: String,
    label: String,
    initial: String,
    confirmLabel: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Since remember has no key, the field keeps the user's edits across recompositions and reads
    // initial only when the dialog first enters the composition.
    var name by remember { mutableStateOf(initial) }
    // Blank text, such as three spaces, keeps the confirm button disabled. The view model's own
    // empty check, applied after trimming, is therefore a second guard.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(name, { name = it }, label = { Text(label) }, singleLine = true, colors = fieldColors()) },
        confirmButton = { TextButton(onClick = { onConfirm(name) }, enabled = name.isNotBlank()) { Text(confirmLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        containerColor = LocalTokens.current.panel,
    )
}
