/*
 * Deletes the playlist through the repository; the message naming it is set only if that call
 * returns.
 */
package app.playlist.ui2

import com.branolix.data.local.entity.PlaylistEntity
import kotlinx.coroutines.flow.update

public suspend fun DeletePlaylistAction(viewModel: PlaylistManagerViewModel, playlist: PlaylistEntity) {
    viewModel.repository.deletePlaylist(playlist)
    viewModel.uiState.update { it.copy(message = "Deleted \"${playlist.name}\"") }
}
