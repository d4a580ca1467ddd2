package app.playlist.ui2

import com.branolix.data.local.entity.PlaylistEntity
import kotlinx.coroutines.flow.update

/**
 * Renames by deleting, then creating with the trimmed name; the message shows it untrimmed.
 */
public suspend fun RenamePlaylistAction(viewModel: PlaylistManagerViewModel, playlist: PlaylistEntity, newName: String) {
    viewModel.repository.deletePlaylist(playlist)
    viewModel.repository.createPlaylist(newName.trim())
    viewModel.uiState.update { it.copy(message = "Renamed to \"$newName\"") }
}
