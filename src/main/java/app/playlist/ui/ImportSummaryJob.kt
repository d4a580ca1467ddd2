/*
 * Imports the given URIs, clears the importing flag, and posts a one-line summary of imported,
 * skipped, folder-playlist and failed counts through pendingSelection.
 */
package app.playlist.ui

import android.net.Uri
import kotlinx.coroutines.flow.update

internal class ImportSummaryJob(
    private val viewModel: LibraryViewModel,
    private val uris: List<Uri>
) {
    suspend fun run() {
        val result = viewModel.songImporter.importUris(uris)
        // The flag is cleared once the import returns, before the summary is built.
        viewModel.uiState.update { it.copy(isImporting = false) }

        // For 1 imported, 2 skipped, no folders and errors [a, b, c], the message is "Imported 1
        // song · 2 skipped (already in library) (3 failed: a, +2 more)".
        val sb = StringBuilder()
        sb.append("Imported ${result.imported} song")
        if (result.imported != 1) sb.append("s")

        if (result.skipped > 0) {
            sb.append(" · ${result.skipped} skipped (already in library)")
        }

        if (result.folderPlaylists.isNotEmpty()) {
            sb.append(" → folder")
            if (result.folderPlaylists.size > 1) sb.append("s")
            // joinToString uses its default ", " separator.
            sb.append(" ").append(result.folderPlaylists.joinToString())
        }

        if (result.errors.isNotEmpty()) {
            sb.append(" (")
            sb.append(result.errors.size)
            sb.append(" failed: ")
            sb.append(result.errors.first())
            if (result.errors.size > 1) {
                sb.append(", +").append(result.errors.size - 1).append(" more")
            }
            sb.append(")")
        }

        viewModel.pendingSelection.value = sb.toString()
    }
}
