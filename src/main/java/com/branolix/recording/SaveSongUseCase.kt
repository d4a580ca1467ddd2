package com.branolix.recording

import android.content.Context
import android.os.Environment
import android.util.Log
import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.LibraryRepository
import java.io.File

/**
 * Orchestrates the full "Save Song" flow:
 *   1. Detect song boundaries from metadata timeline
 *   2. Extract audio from rolling buffer
 *   3. Embed metadata tags into the MP3
 *   4. Save to Music/RadAmp/
 */
class SaveSongUseCase(
    private val context: Context,
    private val libraryRepository: LibraryRepository
) {
    companion object {
        private const val TAG = "SaveSongUseCase"
    }

    /**
     * songId is set on success and also on the duplicate failure, where it points at the existing
     * row.
     */
    data class SaveResult(
        val success: Boolean,
        val filePath: String? = null,
        val fileName: String? = null,
        val songId: Long? = null,
        val isPartial: Boolean = false,
        val error: String? = null
    )

    private val boundaryDetector = SongBoundaryDetector()
    private val audioExtractor = AudioExtractor(context)
    private val metadataEmbedder = MetadataEmbedder(context)

    /**
     * Save the currently playing song from the rolling buffer.
     *
     * @param buffer The rolling audio buffer with recent stream data
     * @param metadataTimeline Timeline of metadata changes with byte offsets
     * @param currentMetadata Current stream metadata (artist, title)
     * @param stationName Name of the radio station
     * @return SaveResult with success status and file details
     */
    suspend fun save(
        buffer: RollingAudioBuffer,
        metadataTimeline: MetadataTimeline,
        currentMetadata: StreamMetadata?,
        stationName: String
    ): SaveResult {
        // 1. Detect song boundaries
        val bulkBoundaries = boundaryDetector.detectBoundaries(
            timeline = metadataTimeline,
            currentPositionBytes = buffer.currentWritePosition,
            currentMetadata = currentMetadata,
            bufferTotalBytes = buffer.getTotalBytes(),
            bufferMaxBytes = buffer.getMaxCapacity(),
            bufferHasWrapped = buffer.isWrapped()
        )

        // Validate metadata
        val artistTrim = bulkBoundaries?.artist?.trim() ?: ""
        val titleTrim = bulkBoundaries?.title?.trim() ?: ""

        /**
         * The trims above use safe calls, so this null check can follow them.
         */
        if (bulkBoundaries == null) {
            return SaveResult(
                success = false,
                error = "No metadata available. Cannot determine song boundaries."
            )
        }

        // Duplicate check: same artist/title already in library
        if (artistTrim.isNotEmpty() && titleTrim.isNotEmpty()) {
            val existing = libraryRepository.getByArtistTitle(artistTrim, titleTrim)
            if (existing != null) {
                return SaveResult(
                    success = false,
                    songId = existing.id,
                    error = "Already in your library: $titleTrim"
                )
            }
        }

        /**
         * At the 16,000 bytes/s (128 kbps) rate, 160,000 bytes is 10 seconds.
         */
        if (bulkBoundaries.durationBytes < 160_000L) {
            return SaveResult(
                success = false,
                error = "Not enough audio buffered. Wait for the song to play longer."
            )
        }

        // 2. Extract audio
        val extractResult = audioExtractor.extract(buffer, bulkBoundaries)
            ?: return SaveResult(
                success = false,
                error = "Failed to extract audio from buffer."
            )

        /**
         * The finally block deletes this on every path after extraction.
         */
        val tempFile = extractResult.file

        try {
            // 3. Embed metadata
            metadataEmbedder.embed(
                audioFile = tempFile,
                artist = bulkBoundaries.artist,
                title = bulkBoundaries.title,
                stationName = stationName
            )

            // 4. Copy to Music/RadAmp/
            val saveDir = getSaveDirectory()
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }

            // Ensure unique filename
            var outputFile = File(saveDir, "${bulkBoundaries.fileName}.mp3")
            // The first free name wins: "Name.mp3", then "Name (1).mp3", "Name (2).mp3" and so on.
            if (outputFile.exists()) {
                var counter = 1
                while (File(saveDir, "${bulkBoundaries.fileName} ($counter).mp3").exists()) {
                    counter++
                }
                outputFile = File(saveDir, "${bulkBoundaries.fileName} ($counter).mp3")
            }

            // overwrite = true lets the copy replace a file created at that name after the
            // existence check.
            tempFile.copyTo(outputFile, overwrite = true)
            tempFile.delete()

            Log.d(TAG, "Saved song: ${outputFile.absolutePath}")

            // 5. Insert into SavedSong database
            val savedSongEntity = SavedSongEntity(
                fileName = outputFile.name,
                filePath = outputFile.absolutePath,
                artist = bulkBoundaries.artist.ifEmpty { stationName },
                title = bulkBoundaries.title.ifEmpty { "Unknown Title" },
                album = stationName,
                stationName = stationName,
                fileSize = outputFile.length(),
                format = "mp3"
            )
            // If the insert throws, the copied file stays in the save directory while the result
            // reports failure.
            val songId = libraryRepository.insert(savedSongEntity).toLong()

            return SaveResult(
                success = true,
                filePath = outputFile.absolutePath,
                fileName = outputFile.name,
                isPartial = bulkBoundaries.isPartial,
                songId = songId
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save file", e)
            return SaveResult(
                success = false,
                error = "Failed to save file: ${e.message}"
            )
        } finally {
            // Clean up temp file
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
    }

    /** Get the save directory: Music/RadAmp/ in app-specific external storage */
    private fun getSaveDirectory(): File {
        // App-specific external storage needs no storage permission and is removed when the app is
        // uninstalled.
        val musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        return File(musicDir, "RadAmp")
    }
}
