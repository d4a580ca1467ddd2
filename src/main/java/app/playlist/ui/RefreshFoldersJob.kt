/*
 * Re-imports every folder URI saved in the importer's folder preferences, clears the importing
 * flag, and posts a summary of new and already-present songs. Only the first error is shown.
 */
package app.playlist.ui

import android.net.Uri
import app.importer.ImportResult
import kotlinx.coroutines.flow.update

internal class RefreshFoldersJob(
    private val viewModel: LibraryViewModel
) {
    suspend fun run() {
        val allFolders = viewModel.songImporter.folderPrefs.all.values
        var uris = ArrayList<Uri>()

        // mapNotNull drops preference values that are not strings and parses each remaining string
        // as a Uri.
        val iterator = allFolders.mapNotNull {
            val raw = it as? String
            raw?.let { Uri.parse(it) }
        }.iterator()

        for (item in iterator) {
            uris.add(item)
        }

        // With no saved folders, no import runs, and the summary ends with "(No imported folders
        // to refresh)".
        val result = if (uris.isEmpty()) {
            ImportResult(0, 0, errors = listOf("No imported folders to refresh"))
        } else {
            viewModel.songImporter.importUris(uris)
        }

        viewModel.uiState.update { it.copy(isImporting = false) }

        val sb = StringBuilder()
        // A count of 4 new songs and 2 skipped gives "Refreshed 4 new songs · 2 already in
        // library".
        sb.append("Refreshed ${result.imported} new song")
        if (result.imported != 1) sb.append("s")

        if (result.skipped > 0) {
            sb.append(" · ${result.skipped} already in library")
        }

        if (result.errors.isNotEmpty()) {
            sb.append(" (").append(result.errors.first()).append(")")
        }

        viewModel.pendingSelection.value = sb.toString()
    }
}
