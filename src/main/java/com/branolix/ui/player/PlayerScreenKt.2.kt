@file:JvmName("PlayerScreenKt")

package com.branolix.ui.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.ui.theme.LocalTokens

// Dialog for adding to playlists: search, multi-select and inline creation of a new playlist.
@Composable
private fun PlaylistPickerDialog(
    playlists: List<PlaylistEntity>,
    newPlaylistName: String,
    onNewPlaylistNameChange: (String) -> Unit,
    onPlaylistsConfirmed: (List<Long>) -> Unit,
    onCreatePlaylist: () -> Unit,
    onDismiss: () -> Unit
) {
    // Local to this dialog, so closing and reopening it starts again with the new-name input
    // hidden, no search text and nothing selected.
    var showNewPlaylistInput by remember { mutableStateOf(false) }
    var playlistSearchQuery by remember { mutableStateOf("") }
    // Held as a set so that tapping a row twice toggles it rather than adding a duplicate id; the
    // confirm button sends it as a list in no guaranteed order.
    var selectedPlaylistIds by remember { mutableStateOf(emptySet<Long>()) }
    // Recomputed only when the playlist list or the query changes, not on every selection toggle.
    // A blank or whitespace-only query shows every playlist; otherwise the match is a
    // case-insensitive substring, so "ro" matches "Rock" and "Retro".
    val filteredPlaylists = remember(playlists, playlistSearchQuery) {
        if (playlistSearchQuery.isBlank()) playlists
        else playlists.filter { it.name.contains(playlistSearchQuery, ignoreCase = true) }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(Icons.Default.Add, contentDescription = null) },
        title = { Text("Add to Playlist") },
        text = {
            Column {
                // The search field is hidden when there are no playlists at all, but it stays
                // visible while a query filters everything out, so the user can edit the query
                // back.
                if (playlists.isNotEmpty()) {
                    OutlinedTextField(
                        value = playlistSearchQuery,
                        onValueChange = { playlistSearchQuery = it },
                        placeholder = { Text("Search playlists") },
                        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = LocalTokens.current.panel,
                            unfocusedContainerColor = LocalTokens.current.panel,
                            focusedBorderColor = LocalTokens.current.accentFill.copy(alpha = 0.5f),
                            unfocusedBorderColor = LocalTokens.current.border,
                            focusedTextColor = LocalTokens.current.text,
                            unfocusedTextColor = LocalTokens.current.text
                        )
                    )
                    Spacer(Modifier.height(8.dp))
                }
                if (filteredPlaylists.isNotEmpty()) {
                    LazyColumn(modifier = Modifier.heightIn(max = 200.dp)) {
                        // Keying rows by id keeps each row's state attached to its playlist when
                        // the filter changes the list's order or length.
                        items(filteredPlaylists, key = { it.id }) { pl ->
                            val isSelected = pl.id in selectedPlaylistIds
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // isSelected was read during composition, but the set is
                                        // rebuilt on every toggle, which recomposes the row, so
                                        // the flag is current on the next tap.
                                        selectedPlaylistIds =
                                            if (isSelected) selectedPlaylistIds - pl.id else selectedPlaylistIds + pl.id
                                    }
                                    .padding(vertical = 8.dp, horizontal = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(pl.name, modifier = Modifier.weight(1f))
                                // Selected ids survive filtering, so playlists that are hidden by
                                // the current query can still be in the set and are still counted
                                // on the confirm button.
                                if (isSelected) {
                                    Icon(Icons.Default.Check, contentDescription = null)
                                }
                            }
                        }
                    }
                } else if (playlists.isNotEmpty()) {
                    Text("No matching playlists", style = MaterialTheme.typography.bodyMedium, color = LocalTokens.current.textSecondary, modifier = Modifier.padding(vertical = 8.dp))
                } else {
                    Text("No playlists yet. Create one below.", style = MaterialTheme.typography.bodyMedium, color = LocalTokens.current.textSecondary, modifier = Modifier.padding(vertical = 8.dp))
                }
                Spacer(Modifier.height(8.dp))
                if (showNewPlaylistInput) {
                    OutlinedTextField(
                        value = newPlaylistName,
                        onValueChange = onNewPlaylistNameChange,
                        label = { Text("New playlist name") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = LocalTokens.current.accentFill,
                            unfocusedBorderColor = LocalTokens.current.border,
                            focusedTextColor = LocalTokens.current.text,
                            unfocusedTextColor = LocalTokens.current.text
                        )
                    )
                    Spacer(Modifier.height(8.dp))
                    TextButton(
                        onClick = {
                            if (newPlaylistName.isNotBlank()) {
                                // The new name is held by the caller, so clearing it after
                                // creation is the caller's job; this dialog only hides the input
                                // and clears the search so the new playlist is not filtered out of
                                // view.
                                onCreatePlaylist()
                                showNewPlaylistInput = false
                                playlistSearchQuery = ""
                            }
                        },
                        enabled = newPlaylistName.isNotBlank()
                    ) { Text("Create") }
                } else {
                    TextButton(onClick = { showNewPlaylistInput = true }) { Text("New playlist") }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onPlaylistsConfirmed(selectedPlaylistIds.toList()) },
                enabled = selectedPlaylistIds.isNotEmpty()
            ) { Text("Add (${selectedPlaylistIds.size})") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
