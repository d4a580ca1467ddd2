/*
 * Imports the picked URIs through the song importer and publishes a one-line summary of the result
 * to the view model's picker flow.
 */
package app.library

import android.net.Uri

class ImportResultJob(
    private val owner: PlayerViewModel,
    private val list: List<Uri>,
) {
    suspend operator fun invoke() {
        val result = owner.songImporter.importUris(list)
        // Summarises imported songs, target folders and the first failure
        val message = buildString {
            append("Imported ${result.imported} song")
            // Plural only when the count is not one: 0 songs, 1 song, 2 songs.
            if (result.imported != 1) append("s")

            val playlistFolders = result.playlistFolders
            if (playlistFolders.isNotEmpty()) {
                append(" \u2192 folder")
                if (playlistFolders.size > 1) append("s")
                append(" ${result.playlistFolders.joinToString()}")
            }

            val errors = result.errors
            if (errors.isNotEmpty()) {
                // Only the first error is shown, so three errors end with "(3 failed: <first>, +2
                // more)".
                append(" (${errors.size} failed: ${errors.first()}")
                if (errors.size > 1) append(", +${errors.size - 1} more")
                append(")")
            }
        }
        owner.pickerFlow.value = message
    }
}
