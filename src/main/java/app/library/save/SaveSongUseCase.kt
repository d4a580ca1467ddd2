package app.library.save

import android.content.Context
import android.os.Environment
import android.util.Log
import com.branolix.data.local.entity.SavedSongEntity
import java.io.File

class SaveSongUseCase(
    private val context: Context,
    private val repository: SongOperations
) {
    private val rollingBuffer = RollingAudioBuffer(context, maxBufferMinutes = 4)
    private val tagger = AudioTagger()


    data class SaveResult(
        val success: Boolean,
        val filePath: String? = null,
        val fileName: String? = null,
        val songId: Long? = -1,
        val isPartial: Boolean = false,
        val errorMessage: String? = null
    )

    /**
     * Saves the currently playing song from the rolling buffer.
     *
     * @param buffer The current streaming audio buffer file
     * @param markers The timeline of metadata markers with byte offsets
     * @param currentMetadata The currently playing StreamMetadata
     * @param stationName The name of the radio station
     * @return SaveResult with success status and details
     */
    suspend fun saveSong(
        buffer: StreamCacheFile,
        markers: MetadataTimeline,
        currentMetadata: StreamMetadata?,
        stationName: String
    ): SaveResult {
        // Step 1: Get current playback position and marker data
        val currentBytesRead = buffer.bytesRead
        val bufferMaxSize = buffer.maxSize
        val isBufferComplete = buffer.closed

        // Step 2: Find the song boundaries
        val boundaries = findSongBoundaries(
            timeline = markers,
            currentMetadata = currentMetadata,
            currentBytesRead = currentBytesRead,
            bufferMaxSize = bufferMaxSize,
            isBufferComplete = isBufferComplete
        ) ?: return SaveResult(false, errorMessage = "No metadata available. Cannot determine song boundaries.")

        // Step 2.5: Check for duplicates
        val artistStr = boundaries.artist.trim()
        val titleStr = boundaries.title.trim()
        // The duplicate lookup runs only when both artist and title are non-blank after trimming;
        // otherwise saving goes ahead without it.
        if (artistStr.isNotEmpty() && titleStr.isNotEmpty()) {
            val existing = repository.getByArtistTitle(artistStr, titleStr)
            if (existing != null) {
                return SaveResult(false, songId = existing.id, errorMessage = "Already in your library: $titleStr")
            }
        }

        // Step 3: Check if we have enough data
        val durationBytes = boundaries.endByte - boundaries.startByte
        // The threshold is 160,000 bytes (20000 * 8); a shorter segment is rejected before
        // anything is extracted.
        if (durationBytes < 20000 * 8) {
            return SaveResult(false, errorMessage = "Not enough audio buffered. Wait for the song to play longer.")
        }

        // Step 4: Extract the audio segment
        val extractResult = rollingBuffer.extractAudioSegment(
            buffer,
            boundaries
        ) ?: return SaveResult(false, errorMessage = "Failed to extract audio from buffer.")

        // Everything after this point deletes this file in the finally block, whether the save
        // succeeds or throws.
        val tempFile = extractResult.file

        try {
            // Step 5: Write tags to the extracted file
            tagger.writeTags(
                file = tempFile,
                artist = boundaries.artist,
                title = boundaries.title,
                album = stationName
            )

            // Step 6: Save to RadAmp directory
            val musicDir = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "RadAmp")
            // The return value of mkdirs is ignored; if the directory cannot be created, the copy
            // below throws and is caught.
            if (!musicDir.exists()) musicDir.mkdirs()
            val savedFile = musicDir
                .let { File(it, "${boundaries.toFileName()}.mp3") }
                .let { file ->
                    // Handle duplicate names
                    if (file.exists()) {
                        // Picks the first free name of the form "Name (n).mp3" starting at n = 1,
                        // so an existing file is never overwritten.
                        var counter = 1
                        var newFile = File(musicDir, "${boundaries.toFileName()} (${counter}).mp3")
                        while (newFile.exists()) {
                            counter++
                            newFile = File(musicDir, "${boundaries.toFileName()} (${counter}).mp3")
                        }
                        newFile
                    } else {
                        file
                    }
                }

            // Copy temp file to saved location
            FileUtils.copyFile(tempFile, savedFile)
            tempFile.delete() // Clean up temp file

            Log.d("SaveSongUseCase", "Saved song: ${savedFile.absolutePath}")

            // Step 7: Add to database
            val song = SavedSongEntity(
                fileName = savedFile.name,
                filePath = savedFile.absolutePath,
                artist = boundaries.artist.ifEmpty { stationName },
                title = boundaries.title.ifEmpty { "Unknown Title" },
                album = stationName,
                stationName = stationName,
                fileSizeBytes = savedFile.length(),
                format = "mp3"
            )

            val songId = repository.insert(song)

            // isPartial is copied from the boundaries, so success can be true even when the song
            // was only partly buffered.
            return SaveResult(
                success = true,
                filePath = savedFile.absolutePath,
                fileName = savedFile.name,
                songId = songId,
                isPartial = boundaries.isPartial
            )

        } catch (e: Exception) {
            // Any failure in tagging, copying or the database insert is reported as a failed
            // SaveResult rather than rethrown.
            Log.e("SaveSongUseCase", "Failed to save file", e)
            return SaveResult(false, errorMessage = "Failed to save file: ${e.message}")
        } finally {
            // Clean up temp file
            if (tempFile.exists()) tempFile.delete()
        }
    }
}
