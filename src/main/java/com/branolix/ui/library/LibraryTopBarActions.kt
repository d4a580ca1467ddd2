/*
 * Adds the library screen's top-bar actions: an import button with its picker menu, a shuffle
 * button, an overflow menu and an appearance button. Every visible part is driven by state the
 * caller passes in. The two menu flags and the appearance flag are MutableState values that the
 * buttons set to true and the menus reset to false, while uiState decides which items appear.
 * Choosing a file or folder only launches the activity-result launchers, so their results are
 * handled wherever those launchers were registered. Delete puts the chosen playlist into
 * playlistToDelete rather than removing it here.
 */
package com.branolix.ui.library

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material.icons.filled.ViewColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.branolix.data.local.entity.PlaylistEntity

/**
 * The RowScope receiver lets these buttons sit directly in the top bar's actions row. Reading the
 * State parameters' values here recomposes this function whenever they change.
 */
@Composable
internal fun RowScope.LibraryTopBarActions(
    viewModel: LibraryViewModel,
    showImportMenu: MutableState<Boolean>,
    uiState: State<LibraryUiState>,
    importPicker: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    folderPicker: ManagedActivityResultLauncher<Uri?, Uri?>,
    showMoreMenu: MutableState<Boolean>,
    tabLabels: List<String>,
    allPlaylists: State<List<PlaylistEntity>>,
    playlistToDelete: MutableState<PlaylistEntity?>,
    showAppearance: MutableState<Boolean>,
) {
    // Each Box anchors its DropdownMenu to the button inside it, so the menu opens beside that
    // button.
    Box {
        // The button is disabled while an import runs, so a second import cannot be started from
        // here.
        IconButton(
            onClick = { showImportMenu.value = true },
            enabled = !uiState.value.isImporting,
        ) {
            // While importing, the label shows progress, e.g. an importProgress of 42 gives "42%";
            // otherwise it shows the inbox glyph.
            val text = if (uiState.value.isImporting) "${uiState.value.importProgress}%" else "📥"
            MaterialTheme.typography.labelMedium.let { style ->
                androidx.compose.material3.Text(
                    text = text,
                    style = style,
                )
            }
        }

        DropdownMenu(
            expanded = showImportMenu.value,
            onDismissRequest = { showImportMenu.value = false },
        ) {
            // Each item closes its menu before launching; the folder picker is launched with null
            // as its input.
            DropdownMenuItem(
                text = { Text(text = "Library folder…") },
                onClick = {
                    showImportMenu.value = false
                    folderPicker.launch(null)
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.FolderOpen,
                        contentDescription = null,
                    )
                },
            )
            HorizontalDivider()
            DropdownMenuItem(
                text = { Text(text = "Audio file(s)…") },
                onClick = {
                    showImportMenu.value = false
                    importPicker.launch(arrayOf("audio/*", "video/*", "application/*"))
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = null,
                    )
                },
            )
        }
    }

    // Shuffle needs both a selected playlist and at least one song, so an empty playlist hides the
    // button.
    if (uiState.value.selectedPlaylistId != null && uiState.value.songs.isNotEmpty()) {
        IconButton(onClick = { viewModel.shufflePlay() }) {
            Icon(imageVector = Icons.Default.Shuffle, contentDescription = "Shuffle")
        }
    }

    Box {
        IconButton(onClick = { showMoreMenu.value = true }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = "More")
        }

        DropdownMenu(
            expanded = showMoreMenu.value,
            onDismissRequest = { showMoreMenu.value = false },
        ) {
            DropdownMenuItem(
                text = { Text(text = "Sort by…") },
                onClick = {
                    showMoreMenu.value = false
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Sort,
                        contentDescription = null,
                    )
                },
            )

            // Columns toggle
            val selectedTab = viewModel.selectedTab.collectAsState().value
            // The Columns item shows only when the view model's selected tab is 0 or 1.
            // collectAsState inside the menu keeps this check current while the menu is open.
            if (selectedTab == 0 || selectedTab == 1) {
                DropdownMenuItem(
                    text = { Text(text = "Columns…") },
                    onClick = {
                        showMoreMenu.value = false
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.ViewColumn,
                            contentDescription = null,
                        )
                    },
                )
            }

            HorizontalDivider()

            // Export playlist
            if (uiState.value.selectedPlaylistId != null) {
                // Export is offered for any selected playlist id, even one not found in
                // allPlaylists, unlike Rename and Delete below, which appear only when the lookup
                // succeeds.
                DropdownMenuItem(
                    text = { Text(text = "Export playlist…") },
                    onClick = {
                        showMoreMenu.value = false
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Upload,
                            contentDescription = null,
                        )
                    },
                )
            }

            // Rename/Delete playlist
            uiState.value.selectedPlaylistId?.let { playlistId ->
                allPlaylists.value.find { it.id == playlistId }?.let { playlist ->
                    DropdownMenuItem(
                        text = { Text(text = "Rename…") },
                        onClick = {
                            showMoreMenu.value = false
                        },
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Default.Edit,
                                contentDescription = null,
                            )
                        },
                    )

                    // This item stores the playlist in playlistToDelete for the caller to handle,
                    // and its error-coloured icon and text set it apart from the other items.
                    DropdownMenuItem(
                        text = { Text(text = "Delete…") },
                        onClick = {
                            showMoreMenu.value = false
                            playlistToDelete.value = playlist
                        },
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Default.Delete,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.error,
                            )
                        },
                        colors = MenuDefaults.itemColors().copy(
                            textColor = MaterialTheme.colorScheme.error,
                        ),
                    )
                }
            }

            HorizontalDivider()
            // The remaining items come from LibraryMoreMenuContent, which gets the same menu flag,
            // uiState, playlists and playlistToDelete as this menu.
            LibraryMoreMenuContent(viewModel, tabLabels, uiState, showMoreMenu, allPlaylists, playlistToDelete)
        }
    }

    // This button only raises showAppearance; what opens in response is up to the caller.
    IconButton(onClick = { showAppearance.value = true }) {
        Text("⚙")
    }
}
