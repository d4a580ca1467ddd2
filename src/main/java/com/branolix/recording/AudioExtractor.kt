package com.branolix.recording

import android.content.Context
import android.util.Log

import java.io.File

/**
 * Extracts audio segments from the rolling buffer.
 * 
 * Given song boundary positions, extracts the audio bytes between those
 * positions into a temporary MP3 file ready for metadata embedding and saving.
 */
class AudioExtractor(
    private val context: Context
) {
    companion object {
        private const val TAG = "AudioExtractor"
    }

    /**
     * Result of an audio extraction.
     */
    data class ExtractResult(
        val file: File,
        val bytesExtracted: Long,
        val isPartial: Boolean
    )

    /**
     * Extract audio from the rolling buffer using song boundaries.
     * 
     * @param buffer The rolling audio buffer
     * @param boundaries Song boundary positions
     * @return ExtractResult with the extracted file, or null if extraction fails
     */
    fun extract(
        buffer: RollingAudioBuffer,
        boundaries: SongBoundaries
    ): ExtractResult? {
        /**
         * An end at or before the start, including an empty segment, returns null before the
         * buffer is read.
         */
        val segmentLength = boundaries.endByte - boundaries.startByte
        if (segmentLength <= 0) {
            Log.w(TAG, "Invalid segment: start=${boundaries.startByte}, end=${boundaries.endByte}")
            return null
        }

        // Read the segment from buffer
        val audioData = buffer.readSegment(boundaries.startByte, boundaries.endByte)
        if (audioData == null) {
            Log.e(TAG, "Failed to read segment from buffer")
            return null
        }

        // Trim to start at MP3 frame sync if needed
        val startOffset = findAudioStart(audioData)
        /**
         * Offset 0 means either sync at the start or no frame found, and in both cases the whole
         * segment is kept.
         */
        val trimmedData = if (startOffset > 0) {
            audioData.copyOfRange(startOffset, audioData.size)
        } else {
            audioData
        }

        // Write to temporary file with unique name
        val tempFile = File(context.cacheDir, "rada_save_${System.currentTimeMillis()}.mp3")
        
        /**
         * A partially written file is deleted on failure so the cache directory never keeps half a
         * segment.
         */
        try {
            tempFile.writeBytes(trimmedData)
            Log.d(TAG, "Extracted ${trimmedData.size} bytes to ${tempFile.absolutePath}")
            return ExtractResult(
                file = tempFile,
                bytesExtracted = trimmedData.size.toLong(),
                isPartial = boundaries.isPartial
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to write extracted audio", e)
            tempFile.delete()
            return null
        }
    }

    /**
     * Find the byte offset where valid MP3 audio frames start.
     * Looks for MP3 frame sync words (0xFF followed by 0xE0-0xFF).
     */
    private fun findAudioStart(data: ByteArray): Int {
        // Skip any ID3v2 tag at the beginning
        var offset = 0
        if (data.size >= 10 && 
            data[0] == 0x49.toByte() && // 'I'
            data[1] == 0x44.toByte() && // 'D'
            data[2] == 0x33.toByte()    // '3'
        ) {
            // ID3v2 tag found, skip it
            val size = ((data[6].toInt() and 0x7F) shl 21) or
                       ((data[7].toInt() and 0x7F) shl 14) or
                       ((data[8].toInt() and 0x7F) shl 7) or
                       (data[9].toInt() and 0x7F)
            // ID3v2 size is four 7-bit bytes, so bytes 00 00 02 01 give 2*128+1 = 257 and audio
            // begins at offset 267.
            offset = 10 + size // 10 byte header + tag size
            
            // A tag larger than the segment means the boundary cut into it; scanning restarts from
            // zero rather than indexing past the end.
            if (offset > data.size) {
                offset = 0 // Tag extends beyond our data, just look from start
            }
        }

        // Look for MP3 frame sync: 0xFF followed by 0xE0-0xFF
        while (offset + 3 < data.size) {
            // Masking with 0xFF is needed because Kotlin bytes are signed; 0xFF would otherwise
            // compare as -1.
            if ((data[offset].toInt() and 0xFF) == 0xFF &&
                (data[offset + 1].toInt() and 0xE0) == 0xE0) {
                
                // Validate this looks like a real frame header
                if (isValidMpegFrameHeader(data, offset)) {
                    return offset
                }
            }
            offset++
        }

        // No frame found, return 0 (use data as-is)
        return 0
    }

    /**
     * Validate that bytes at offset look like a valid MPEG frame header.
     */
    private fun isValidMpegFrameHeader(data: ByteArray, offset: Int): Boolean {
        // Guards the reads of offset+1 and offset+2; the loop condition already keeps offset+3 in
        // range.
        if (offset + 3 >= data.size) return false
        
        val byte1 = data[offset + 1].toInt() and 0xFF
        val byte2 = data[offset + 2].toInt() and 0xFF
        
        // Check version (bits 3-4 of byte1): reject 00
        val version = (byte1 shr 3) and 0x03
        // Version 00 and layer 11 are reserved values, so random bytes that pass the sync check
        // are rejected here.
        if (version == 0x00) return false
        
        // Check layer (bits 1-2 of byte1): reject 11
        val layer = (byte1 shr 1) and 0x03
        if (layer == 0x03) return false
        
        // Check bitrate index (bits 4-7 of byte2): should not be 0000 or 1111
        val bitrateIndex = (byte2 shr 4) and 0x0F
        // Index 0 is free-format and 15 is invalid, so neither yields a usable frame length.
        if (bitrateIndex == 0x00 || bitrateIndex == 0x0F) return false
        
        // Check sample rate index (bits 2-3 of byte2): should not be 11
        val sampleRateIndex = (byte2 shr 2) and 0x03
        if (sampleRateIndex == 0x03) return false
        
        return true
    }
}
