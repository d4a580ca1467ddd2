package app.playlist.ui2

import com.branolix.data.local.entity.PlaylistEntity
import kotlinx.coroutines.flow.update

/**
 * Renames by deleting, then creating with the trimmed name and the same songs; the message shows
 * it untrimmed.
 */
public suspend fun RenamePlaylistAction(viewModel: PlaylistManagerViewModel, playlist: PlaylistEntity, newName: String) {
    val songs = viewModel.repository.getSongsInPlaylistOnce(playlist.id)
    viewModel.repository.deletePlaylist(playlist)
    val id = viewModel.repository.createPlaylist(newName.trim())
    songs.forEach { viewModel.repository.addSongToPlaylist(id, it.id) }
    viewModel.uiState.update { it.copy(message = "Renamed to \"$newName\"") }
}
