/*
 * Builds the items of the library screen's overflow dropdown from the current UI state: an
 * import-folder refresh, a delete item for the selected playlist, and a multi-select toggle. Each
 * click handler first sets showMoreMenu to false so the menu closes. It then either calls a view
 * model method or stores a playlist in playlistToDelete. The delete item only records the choice
 * and deletes nothing itself.
 */
package com.branolix.ui.library

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.branolix.data.local.entity.PlaylistEntity

/**
 * Содержимое выпадающего меню «⋮» экрана библиотеки.
 */
@Composable
internal fun ColumnScope.LibraryMoreMenuContent(
    viewModel: LibraryViewModel,
    tabLabels: List<String>,
    uiState: State<LibraryUiState>,
    showMoreMenu: MutableState<Boolean>,
    allPlaylists: State<List<PlaylistEntity>>,
    playlistToDelete: MutableState<PlaylistEntity?>
) {
    // Read once per composition; while an import is running the refresh item is shown but
    // disabled.
    val isImporting = uiState.value.isImporting
    DropdownMenuItem(
        text = {
            Text("Refresh imported folders")
        },
        onClick = remember(viewModel) {
            {
                showMoreMenu.value = false
                // The handler is remembered per viewModel, so changing viewModel is what replaces
                // it.
                viewModel.refreshImportedFolders()
            }
        },
        enabled = !isImporting,
        leadingIcon = {
            Icon(Icons.Default.Refresh, contentDescription = null)
        }
    )
    // «Delete playlist» for the selected playlist, with a confirmation.
    if (uiState.value.selectedPlaylistId != null) {
        // If the selected id matches no entry in allPlaylists, for example before the list has
        // loaded, no delete item is shown at all.
        val playlist = allPlaylists.value.firstOrNull { it.id == uiState.value.selectedPlaylistId }
        if (playlist != null) {
            DropdownMenuItem(
                text = {
                    Text("Delete playlist \"${playlist.name}\"")
                },
                onClick = remember(playlist) {
                    {
                        showMoreMenu.value = false
                        // A new lambda is remembered whenever the selected playlist changes, so
                        // the stored value is the one named in the item's text.
                        playlistToDelete.value = playlist
                    }
                },
                leadingIcon = {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            )
        }
    }
    // «Select playlists» enters or leaves multi-select mode.
    // Пункт видим, если вкладок больше одной.
    if (tabLabels.size > 1) {
        DropdownMenuItem(
            text = {
                Text(
                    if (uiState.value.isMultiSelect) "Exit playlist selection"
                    else "Select playlists"
                )
            },
            onClick = remember(uiState, viewModel) {
                {
                    showMoreMenu.value = false
                    // The mode is read at click time, not composition time, so this remembered
                    // lambda still toggles correctly after isMultiSelect changes.
                    if (uiState.value.isMultiSelect) {
                        viewModel.exitMultiSelect()
                    } else {
                        viewModel.enterMultiSelect()
                    }
                }
            },
            leadingIcon = {
                MultiSelectIconContent(uiState)
            }
        )
    }
}
