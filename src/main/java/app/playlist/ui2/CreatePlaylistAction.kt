/*
 * Creates a trimmed-name playlist, then posts a message quoting the name untrimmed.
 */
package app.playlist.ui2

import kotlinx.coroutines.flow.update

public suspend fun CreatePlaylistAction(viewModel: PlaylistManagerViewModel, name: String) {
    viewModel.repository.createPlaylist(name.trim())
    viewModel.uiState.update { it.copy(message = "Created \"$name\"") }
}
