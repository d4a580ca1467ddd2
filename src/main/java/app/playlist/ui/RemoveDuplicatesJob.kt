package app.playlist.ui

import app.importer.RemovalResult

/**
 * Runs library deduplication and posts a message only when at least one song was removed.
 */
internal class RemoveDuplicatesJob(
    private val viewModel: LibraryViewModel
) {
    suspend fun run() {
        // An exception or a result that is not a RemovalResult leaves removed null, so nothing is
        // posted.
        val result = runCatching { viewModel.dedupeLibrary.dedupe() }.getOrNull()
        val removed = (result as? RemovalResult)?.removed
        if (removed != null && removed > 0) {
            val suffix = if (removed == 1) "" else "s"
            viewModel.pendingSelection.value = "Removed $removed duplicate song$suffix"
        }
    }
}
