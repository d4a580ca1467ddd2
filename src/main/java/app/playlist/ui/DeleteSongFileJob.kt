/*
 * Deletes a saved song's library record, then its file on disk if the file exists, and ignores any
 * exception from the file step.
 */
package app.playlist.ui

import com.branolix.data.local.entity.SavedSongEntity
import java.io.File

internal class DeleteSongFileJob(
    private val viewModel: LibraryViewModel,
    private val song: SavedSongEntity
) {
    suspend fun run() {
        viewModel.libraryRepository.delete(song)
        try {
            val file = File(song.filePath)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
        }
    }
}
