/*
 * Deletes a playlist and, if asked, first deletes every song in it from the library and from disk,
 * then clears the selection if it pointed at the removed playlist.
 */
package app.playlist.ui

import com.branolix.data.local.entity.PlaylistEntity
import java.io.File
import kotlinx.coroutines.flow.update

internal class DeletePlaylistJob(
    private val deleteFiles: Boolean,
    private val viewModel: LibraryViewModel,
    private val playlist: PlaylistEntity
) {
    suspend fun run() {
        if (deleteFiles) {
            val songs = viewModel.playlistRepository.getPlaylistSongs(playlist.id)

            for (item in songs.iterator()) {
                viewModel.libraryRepository.delete(item)
                // A failure to remove a file is ignored, so the loop moves on to the next song;
                // that song's library record is already gone.
                try {
                    val file = File(item.filePath)
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (e: Exception) {
                }
            }
        }

        viewModel.playlistRepository.deletePlaylist(playlist)
        // selectedId and uiState are both cleared so they stay in step.
        if (playlist.id == viewModel.selectedId.value) {
            viewModel.selectedId.value = null
            viewModel.uiState.update { it.copy(selectedPlaylistId = null) }
        }
    }
}
