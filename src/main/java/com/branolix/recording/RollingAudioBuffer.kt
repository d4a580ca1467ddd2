package com.branolix.recording

import android.content.Context
import android.util.Log
import java.io.File
import java.io.RandomAccessFile

/**
 * Circular buffer that holds the last N minutes of MP3 audio bytes.
 * Stores raw stream data.
 *
 * Implementation: Uses a single file on disk with RandomAccessFile
 * for efficient seek and circular write operations.
 */
class RollingAudioBuffer(
    context: Context,
    private val maxBytes: Long = DEFAULT_MAX_BYTES
) {
    companion object {
        private const val TAG = "RollingAudioBuffer"
        /** Default: ~5MB, about 5 minutes of 128kbps audio */
        const val DEFAULT_MAX_BYTES = 5_000_000L

        /** Create buffer for a given duration at typical MP3 bitrate (128kbps) */
        fun createForDuration(context: Context, durationSeconds: Int, bitrateBytesPerSec: Int = 16_000): RollingAudioBuffer {
            // For example, 300 s × 16,000 bytes/s (128 kbps) gives 4,800,000 bytes.
            val maxBytes = durationSeconds.toLong() * bitrateBytesPerSec
            return RollingAudioBuffer(context, maxBytes)
        }
    }

    /**
     * The timestamp in the name gives each instance its own file in the cache dir.
     */
    private val bufferFile: File = File(context.cacheDir, "rada_buffer_${System.currentTimeMillis()}.tmp")
    private var raf: RandomAccessFile? = null
    private var isInitialized = false

    @Volatile
    private var writePos = 0L

    @Volatile
    private var totalBytesWritten = 0L

    @Volatile
    private var hasWrapped = false

    /** Current global write position in bytes (total bytes written, not wrapped) */
    val currentWritePosition: Long
        get() = totalBytesWritten

    /** Total bytes received (used for timeline offset tracking) */
    fun getTotalBytes(): Long = totalBytesWritten

    /** Whether the buffer has wrapped around (has more data than maxBytes) */
    fun isWrapped(): Boolean = hasWrapped

    /** Number of valid bytes in the buffer */
    val bytesAvailable: Long
        get() = if (hasWrapped) maxBytes else totalBytesWritten

    /** Maximum capacity in bytes */
    fun getMaxCapacity(): Long = maxBytes

    /** Initialize the buffer file */
    fun initialize() {
        if (isInitialized) return
        try {
            raf = RandomAccessFile(bufferFile, "rw")
            // The whole region exists before the first wrap. If this throws, isInitialized stays
            // false and write/read do nothing.
            raf?.setLength(maxBytes)  // Pre-allocate
            isInitialized = true
            Log.d(TAG, "Buffer initialized: ${bufferFile.absolutePath} (${maxBytes} bytes)")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize buffer", e)
        }
    }

    /** Get the absolute file path of the buffer file */
    fun getBufferFileAbsolutePath(): String = bufferFile.absolutePath

    /** Write bytes to the buffer at the current write position. Wraps around if needed. */
    fun write(data: ByteArray, offset: Int, length: Int) {
        val file = raf ?: return
        if (!isInitialized) return

        var remaining = length
        var srcOffset = offset

        while (remaining > 0) {
            // A write never runs past the end of the file. With maxBytes 1000, writePos 900 and
            // length 250, it writes 100 bytes at 900, then 150 at 0.
            val chunk = minOf(remaining.toLong(), maxBytes - writePos).toInt()
            try {
                synchronized(file) {
                    file.seek(writePos)
                    file.write(data, srcOffset, chunk)
                }
                writePos += chunk
                totalBytesWritten += chunk
                srcOffset += chunk
                remaining -= chunk
                // Once the end is reached, every byte of the file holds stream data from then on.
                if (writePos >= maxBytes) {
                    writePos = 0
                    hasWrapped = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "Write error", e)
                // On failure the counters count only the chunks written before the error, and the
                // rest of data is dropped.
                break
            }
        }
    }

    /**
     * Read a segment of bytes from the buffer.
     * @param startByte The global byte offset to start reading from
     * @param endByte The global byte offset to stop reading at
     * @return ByteArray containing the audio data, or null if the segment is not available
     */
    fun readSegment(startByte: Long, endByte: Long): ByteArray? {
        val file = raf ?: return null
        if (!isInitialized) return null

        // Check if requested range is within available data
        if (startByte < 0 || endByte <= startByte) return null
        // Before the first wrap, only global offsets [0, totalBytesWritten) exist in the file.
        if (!hasWrapped && (startByte >= totalBytesWritten || endByte > totalBytesWritten)) {
            // Data not yet written
            return null
        }

        val length = (endByte - startByte).toInt()
        // A segment longer than the capacity cannot be held in the file.
        if (length <= 0 || length > maxBytes) return null

        // Global offsets map to file positions modulo capacity. With maxBytes 1000, range
        // 1900..2300 gives 900 and 300, so it reads 100 bytes from 900, then 300 from 0.
        val startOffset = startByte % maxBytes
        val endOffset = endByte % maxBytes

        return try {
            val result = ByteArray(length)
            // Equal offsets (length == maxBytes) and an end offset of 0 both take the two-read
            // branch.
            synchronized(file) {
                if (endOffset > startOffset) {
                    // Single contiguous read
                    file.seek(startOffset)
                    file.readFully(result)
                } else {
                    // Wrapped around — two reads
                    val firstChunk = (maxBytes - startOffset).toInt()
                    file.seek(startOffset)
                    file.readFully(result, 0, firstChunk)
                    file.seek(0)
                    file.readFully(result, firstChunk, length - firstChunk)
                }
            }
            result
        } catch (e: Exception) {
            Log.e(TAG, "Read error", e)
            null
        }
    }

    /**
     * Calculate write position for a given global byte offset.
     * Accounts for buffer wrap-around.
     */
    fun getWritePositionForByte(targetByte: Long): Long {
        // Before wrapping, the global offset and the file position are the same.
        return if (hasWrapped) {
            targetByte % maxBytes
        } else {
            targetByte
        }
    }

    /** Reset buffer write position (does not delete data) */
    fun clear() {
        // The file keeps its bytes, but bytesAvailable drops to 0 and reads of old offsets return
        // null.
        writePos = 0L
        totalBytesWritten = 0L
        hasWrapped = false
    }

    /** Release resources and delete temporary file */
    fun release() {
        try {
            // Close and delete errors are swallowed so release always runs to the end.
            raf?.close()
        } catch (e: Exception) {}
        raf = null
        isInitialized = false
        try {
            if (bufferFile.exists()) {
                bufferFile.delete()
            }
        } catch (e: Exception) {}
    }
}
