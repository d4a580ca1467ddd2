/*
 * Copies audio that the user picked, either as single documents or as whole folder trees, into
 * app-private storage and records each copy as a library song, with folder imports also grouped
 * into a playlist named after the folder. import sorts each URI into a tree or a single document,
 * gathers every audio file under a tree recursively, and passes each batch to importFiles.
 * importFiles stages, tags, deduplicates, moves and inserts one file at a time. Folder URIs are
 * stored in shared preferences, so refreshImportedFolders can run import over them again. On a
 * repeat run, songs already known by artist and title or by target path are skipped rather than
 * duplicated.
 */
package com.branolix.data.repository

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.branolix.data.local.entity.SavedSongEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SongImporter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val libraryRepository: LibraryRepository,
    private val playlistRepository: PlaylistRepository
) {
    /**
     * Maps a folder's display name to its tree URI string, so a second folder with the same name
     * replaces the earlier entry and only the later one is refreshed.
     */
    private val folderPrefs = context.getSharedPreferences("library_import_folders", Context.MODE_PRIVATE)

    suspend fun `import`(uris: List<Uri>): ImportResult {
        var totalImported = 0
        var totalSkipped = 0
        val createdPlaylists = mutableListOf<String>()
        val errors = mutableListOf<String>()

        for (uri in uris) {
            // Folder-picker URIs have a path beginning with /tree/. The check chooses the
            // DocumentFile factory and decides whether a persistable read grant is taken, which
            // refresh needs to reopen the folder later.
            val isTree = uri.path?.startsWith("/tree/") == true
            if (isTree) persistFolderPermission(uri)

            val tree = try {
                if (isTree) DocumentFile.fromTreeUri(context, uri) else DocumentFile.fromSingleUri(context, uri)
            } catch (_: Exception) { null }

            if (tree == null && !isTree) {
                // Non-tree pick that DocumentFile couldn't open: try importing it directly
                val r = importFiles(listOf(uri), subDir = null, playlistName = null)
                totalImported += r.imported
                totalSkipped += r.skipped
                errors += r.errors
                continue
            }

            // A tree that cannot be opened is only logged, so it adds nothing to the returned
            // counts or messages.
            if (tree == null) {
                Log.w(TAG, "Cannot open picked tree: $uri")
                continue
            }

            if (tree.isDirectory) {
                val folderName = tree.name?.takeIf { it.isNotBlank() } ?: "Imported folder"
                // Stored before scanning, so a folder that turns out to hold no audio is still
                // remembered and scanned again on refresh.
                folderPrefs.edit().putString(folderName, uri.toString()).apply()

                val audioUris = mutableListOf<Uri>()
                collectAudioFromTree(tree, audioUris)

                if (audioUris.isEmpty()) {
                    errors += "$folderName: no audio files found"
                    continue
                }

                val r = importFiles(audioUris, subDir = folderName, playlistName = folderName)
                totalImported += r.imported
                totalSkipped += r.skipped
                errors += r.errors
                // Listed only when a new song was inserted, although skipped duplicates may still
                // have been linked to the playlist.
                if (r.imported > 0) createdPlaylists += folderName
            } else {
                val r = importFiles(listOf(uri), subDir = null, playlistName = null)
                totalImported += r.imported
                totalSkipped += r.skipped
                errors += r.errors
            }
        }

        return ImportResult(totalImported, totalSkipped, createdPlaylists, errors)
    }

    suspend fun refreshImportedFolders(): ImportResult {
        // Entries that are not strings are dropped. Each remaining URI goes back through import,
        // which takes the permission again and rescans the tree.
        val trees = folderPrefs.all.values.mapNotNull { (it as? String)?.let { s -> Uri.parse(s) } }
        if (trees.isEmpty()) {
            return ImportResult(0, 0, listOf("No imported folders to refresh"))
        }
        return `import`(trees)
    }

    private fun persistFolderPermission(uri: Uri) {
        // A failure, such as a URI granted without the persistable flag, is swallowed, and the
        // import continues on the temporary grant.
        runCatching {
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Walks the tree depth first, appending to out. An exception while listing stops only that
     * directory: URIs already collected are kept and the parent carries on with its other
     * children.
     */
    private fun collectAudioFromTree(dir: DocumentFile, out: MutableList<Uri>) {
        try {
            for (child in dir.listFiles()) {
                if (child.isDirectory) {
                    collectAudioFromTree(child, out)
                } else if (child.isAudio()) {
                    out += child.uri
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to list folder ${dir.name}: ${e.message}")
        }
    }

    /**
     * The MIME type decides first. The extension is a fallback for providers that report a generic
     * type, for example "Track.FLAC" gives "flac" and is accepted, while a name with no dot gives
     * an empty extension and is rejected.
     */
    private fun DocumentFile.isAudio(): Boolean {
        val mime = type ?: ""
        if (mime.startsWith("audio/")) return true
        val name = name?.lowercase() ?: ""
        val ext = name.substringAfterLast('.', "")
        return ext in setOf("mp3", "flac", "ogg", "oga", "opus", "m4a", "aac", "wav")
    }

    private suspend fun importFiles(
        uris: List<Uri>,
        subDir: String?,
        playlistName: String?
    ): ImportResult {
        var imported = 0
        var skipped = 0
        val errors = mutableListOf<String>()

        // Slashes in the folder name become underscores, so "Rock/80s" gives the subfolder
        // "Rock_80s". If the directory cannot be created, the whole batch returns with one message
        // and nothing imported.
        val targetDir = run {
            val importDir = getImportDirectory()
            val sub = subDir?.replace('/', '_')
            val dir = if (sub != null) File(importDir, sub) else importDir
            if (!dir.exists() && !dir.mkdirs()) {
                return ImportResult(0, 0, listOf("Cannot create import directory: ${dir.absolutePath}"))
            }
            dir
        }

        // An existing playlist with the same name is reused, so repeated folder imports fill the
        // same playlist.
        val playlistId = playlistName?.let {
            playlistRepository.getPlaylistByName(it)?.id ?: playlistRepository.createPlaylist(it)
        }

        for (uri in uris) {
            // Declared outside the try so the catch block can name the file in its message.
            var safeName = "song"
            try {
                val rawName = queryDisplayName(uri) ?: "song-${System.currentTimeMillis()}"
                safeName = rawName.replace('/', '_').replace('\\', '_').ifBlank { "song" }

                // The content is copied to a hidden file inside the target directory because
                // MediaMetadataRetriever is given a file path. The nanoTime suffix keeps staging
                // names apart.
                val staged = File(targetDir, ".staging_${System.nanoTime()}")
                context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(staged).use { output -> input.copyTo(output) }
                } ?: throw IllegalStateException("Cannot open picked file")

                val tagInfo = readTags(staged, fallbackBase = safeName.substringBeforeLast('.'))

                // A song with matching artist and title is not stored again: its staged copy is
                // deleted and it counts as skipped, but it is still linked to the folder playlist
                // so the playlist holds the whole folder.
                val existingInDb = libraryRepository.getByArtistTitle(tagInfo.artist, tagInfo.title)
                if (existingInDb != null) {
                    staged.delete()
                    skipped++
                    if (playlistId != null && !playlistRepository.isSongInPlaylist(playlistId, existingInDb.id)) {
                        playlistRepository.addSongToPlaylist(playlistId, existingInDb.id)
                    }
                    continue
                }

                // The format comes from the display name, not the tags. "Intro" has no dot, so it
                // gives format "mp3" and base "Intro". "a.wma" is forced to "mp3" and becomes
                // "a.mp3".
                val ext = safeName.substringAfterLast('.', "mp3")
                val displayBase = safeName.substringBeforeLast('.')
                val format = ext.lowercase().let { if (it in setOf("mp3", "flac", "ogg", "m4a", "aac", "wav", "opus")) it else "mp3" }
                val target = File(targetDir, "$displayBase.$format")

                val existingByPath = libraryRepository.getByPath(target.absolutePath)
                // A file already on disk is never overwritten, even if it has no database row.
                if (existingByPath != null || target.exists()) {
                    staged.delete()
                    skipped++
                    continue
                }

                // renameTo can fail, so the fallback copies the file and then deletes the staged
                // copy.
                if (!staged.renameTo(target)) {
                    staged.copyTo(target, overwrite = true)
                    staged.delete()
                }

                // An id of 0 lets the database assign one, and the length is read after the move,
                // so it is the stored file's size.
                val song = SavedSongEntity(
                    0L,
                    target.name,
                    target.absolutePath,
                    tagInfo.artist,
                    tagInfo.title,
                    tagInfo.album,
                    "",
                    tagInfo.durationMs,
                    target.length(),
                    format
                )
                val id = libraryRepository.insert(song)
                // An id that is not positive is treated as a row that was not stored and is
                // counted as skipped.
                if (id > 0) {
                    imported++
                    if (playlistId != null && !playlistRepository.isSongInPlaylist(playlistId, id)) {
                        playlistRepository.addSongToPlaylist(playlistId, id)
                    }
                } else {
                    skipped++
                }
            } catch (e: Exception) {
                // A failure affects only this file: it is logged, added to the messages, and the
                // loop moves on to the next URI.
                Log.e(TAG, "Import failed for $safeName", e)
                errors += "${safeName}: ${e.message ?: e.javaClass.simpleName}"
            }
        }

        return ImportResult(imported, skipped, errors)
    }

    /**
     * Any retriever error leaves the empty or zero defaults. An empty title is then filled from
     * the name: "Daft Punk - One More Time" gives artist "Daft Punk" and title "One More Time",
     * while " - Intro" has a blank left part, so the whole trimmed text "- Intro" becomes the
     * title.
     */
    private fun readTags(file: File, fallbackBase: String): TagInfo {
        var artist = ""
        var title = ""
        var album = ""
        var durationMs = 0L
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(file.absolutePath)
            artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)?.trim().orEmpty()
            title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)?.trim().orEmpty()
            album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)?.trim().orEmpty()
            durationMs = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L
            mmr.release()
        } catch (_: Exception) {
        }

        if (title.isEmpty()) {
            val parts = fallbackBase.split(" - ", limit = 2)
            if (parts.size == 2 && parts[0].isNotBlank()) {
                artist = parts[0].trim()
                title = parts[1].trim()
            } else {
                title = fallbackBase.trim()
            }
        }
        // Artist is never empty, which gives the artist/title duplicate lookup a concrete value.
        if (artist.isEmpty()) artist = "Imported"

        return TagInfo(artist = artist, title = title, album = album, durationMs = durationMs)
    }

    /**
     * Returns the first row's display name, or null when the cursor is missing or empty or the
     * query throws.
     */
    private fun queryDisplayName(uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
        } catch (_: Exception) { null }
    }

    /**
     * Uses the app's external music directory, falling back to internal files storage when that is
     * unavailable.
     */
    private fun getImportDirectory(): File {
        val musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
            ?: context.filesDir
        return File(musicDir, "RadAmp/Imported")
    }

    /**
     * Fields are never null: an empty album or a zero duration means the tags gave none.
     */
    private data class TagInfo(
        val artist: String,
        val title: String,
        val album: String,
        val durationMs: Long
    )

    companion object {
        private const val TAG = "SongImporter"
    }
}
