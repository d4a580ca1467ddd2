package com.branolix.recording

import android.content.Context
import android.util.Log

import java.io.File

import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

/**
 * Embeds metadata tags into saved audio files.
 * 
 * Uses jaudiotagger for audio file tags. Tags include:
 * - Artist
 * - Title
 * - Album (station name)
 * - Genre (radio)
 * - Comment (recording info)
 */
class MetadataEmbedder(
    private val context: Context
) {
    companion object {
        private const val TAG = "MetadataEmbedder"
    }

    /**
     * Result of a metadata embedding operation.
     */
    data class EmbedResult(
        val file: File,
        val artist: String,
        val title: String,
        val album: String
    )

    /**
     * Embed metadata into an audio file.
     * 
     * @param audioFile The audio file to tag
     * @param artist Artist name
     * @param title Song title
     * @param stationName Name of the radio station
     * @param outputFormat Expected output format (mp3, m4a, etc.)
     * @return EmbedResult with the same file (tagged in place)
     */
    fun embed(
        audioFile: File,
        artist: String,
        title: String,
        stationName: String = "",
        outputFormat: String = "mp3"
    ): EmbedResult {
        try {
            val audioFileObj = AudioFileIO.read(audioFile)
            // The tag is created when the file has none, so raw extracted segments can still be
            // tagged.
            val tag = audioFileObj.tagOrCreateAndSetDefault
            
            // Set metadata fields
            tag.setField(FieldKey.ARTIST, artist.ifEmpty { "Unknown Artist" })
            tag.setField(FieldKey.TITLE, title.ifEmpty { "Unknown Title" })
            // Empty fields fall back to placeholders so no tag field is written blank.
            tag.setField(FieldKey.ALBUM, stationName.ifEmpty { "SatsAmp" })
            tag.setField(FieldKey.GENRE, "Radio")
            // This uses the raw stationName, so an empty name leaves the comment ending in "from
            // ".
            tag.setField(FieldKey.COMMENT, "Recorded from $stationName")
            
            // Write tags
            AudioFileIO.write(audioFileObj)
            
            Log.d(TAG, "Embedded metadata: $artist - $title")
            
            // The result holds the caller's values, not the placeholder text written to the tag.
            return EmbedResult(
                file = audioFile,
                artist = artist,
                title = title,
                album = stationName
            )
        } catch (e: Exception) {
            // Tagging failure is logged and swallowed; the untagged file is still returned so the
            // recording is not lost.
            Log.e(TAG, "Failed to embed metadata", e)
            // Return the file even if tagging failed
            return EmbedResult(
                file = audioFile,
                artist = artist,
                title = title,
                album = stationName
            )
        }
    }
}
