package com.branolix.recording

import android.util.Log

import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Reads a shoutcast/icecast stream and extracts timed metadata.
 * 
 * Most music radio streams send:
 * - Audio bytes interspersed with metadata blocks
 * - Metadata contains StreamTitle with the current track
 * 
 * Uses the "Icy-MetaData: 1" header to request metadata, then reads
 * the response using the "icy-metaint" interval to know when to
 * expect metadata blocks.
 */
class IcyStreamReader(
    private val okHttpClient: OkHttpClient = defaultClient()
) {
    companion object {
        private const val TAG = "IcyStreamReader"
        
        fun defaultClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS) // Infinite read timeout for streams
                .build()
        }
    }

    /**
     * Callback for metadata updates and audio data.
     */
    interface Listener {
        /**
         * Called when new audio data is received (excluding metadata blocks).
         */
        fun onAudioBytes(data: ByteArray, offset: Int, length: Long)
        
        /**
         * Called when new metadata (track info) is received.
         * @param metadata The parsed metadata
         * @param audioBytesAtMetadata Total audio bytes received when this metadata was seen
         */
        fun onMetadata(metadata: StreamMetadata, audioBytesAtMetadata: Long)
        
        /**
         * Called when the stream connection is established.
         */
        fun onConnected(metaInterval: Int)
        
        /**
         * Called on stream error.
         */
        fun onError(error: String)
    }

    private var connection: Response? = null
    private var inputStream: InputStream? = null
    private var scope: CoroutineScope? = null
    private var metaInterval: Int = 0
    private var bytesInInterval: Int = 0
    private var metadataBuffer = StringBuilder()
    private var waitingForMetaLength = false
    private var pendingMetaBytes = 0
    
    private var totalBytesRead: Long = 0
    private var audioBytesAtMetadata: Long = 0
    
    var isRunning = false
        private set
    
    @Volatile
    private var requestedStop = false
    
    var listener: Listener? = null

    /**
     * Start reading the stream at the given URL.
     */
    fun start(streamUrl: String) {
        // A running or still-connecting reader is fully stopped and reset before a new scope is
        // made, so two loops never share state.
        if (isRunning || scope != null) {
            stop()
        }
        
        requestedStop = false
        val runScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        scope = runScope
        
        runScope.launch {
            try {
                connectAndRead(streamUrl, runScope)
            } catch (e: CancellationException) {
                // Normal shutdown
            } catch (e: Exception) {
                // Closing the connection in stop() makes a blocked read throw; requestedStop keeps
                // that from being reported as an error.
                if (!requestedStop) {
                    Log.e(TAG, "Error reading stream", e)
                    listener?.onError(e.message ?: "Connection error")
                }
            } finally {
                if (scope === runScope) isRunning = false
            }
        }
    }

    /**
     * Stop reading the stream.
     */
    fun stop() {
        requestedStop = true
        scope?.cancel()
        synchronized(this) {
            scope = null
            closeConnection()
        }
        isRunning = false
        resetState()
    }
    
    /**
     * Clearing counters keeps metadata positions and interval framing from leaking into the next
     * connection.
     */
    private fun resetState() {
        metaInterval = 0
        bytesInInterval = 0
        metadataBuffer.clear()
        waitingForMetaLength = false
        pendingMetaBytes = 0
        totalBytesRead = 0
        audioBytesAtMetadata = 0
    }

    private fun connectAndRead(url: String, runScope: CoroutineScope) {
        val request = Request.Builder()
            .url(url)
            .header("Icy-MetaData", "1")
            .header("User-Agent", "SatsAmp/0.1")
            .build()

        val response = okHttpClient.newCall(request).execute()
        
        // A stop or restart during the connect replaces this run's scope, so its response is dropped.
        synchronized(this) {
            if (runScope !== scope) {
                response.close()
                return
            }
            connection = response
        }
        
        if (!response.isSuccessful) {
            listener?.onError("HTTP ${response.code}")
            return
        }

        // Parse metaint from response headers
        metaInterval = response.header("icy-metaint")?.toIntOrNull() ?: 0
        
        if (metaInterval > 0) {
            listener?.onConnected(metaInterval)
        }

        // isRunning is set only after a successful response, so an HTTP error leaves it false and
        // skips the read loop.
        isRunning = true
        inputStream = response.body?.byteStream() ?: return

        readStream()
    }

    private fun readStream() {
        val stream = inputStream ?: return
        val buffer = ByteArray(8192) // 8KB read buffer
        
        while (isRunning) {
            val bytesRead = stream.read(buffer)
            
            if (bytesRead == -1) {
                // Stream ended
                break
            }
            
            if (metaInterval > 0) {
                // Process with metadata
                processBytesWithMetadata(buffer, bytesRead)
            } else {
                // No metadata, just pass through as audio
                totalBytesRead += bytesRead
                // Without metadata, each chunk is copied, so the listener may keep it.
                listener?.onAudioBytes(buffer.copyOf(bytesRead), 0, bytesRead.toLong())
            }
        }
        
        // isRunning is still true only when the server closed the stream, since stop() clears it
        // first.
        if (isRunning) {
            // Stream ended unexpectedly
            listener?.onError("Stream ended")
        }
    }

    private fun processBytesWithMetadata(buffer: ByteArray, length: Int) {
        var offset = 0
        
        while (offset < length && isRunning) {
            if (waitingForMetaLength) {
                // Next byte is the metadata length
                val metaLength = (buffer[offset].toInt() and 0xFF) * 16
                offset++
                waitingForMetaLength = false
                
                // When the length is zero, no metadata bytes are pending, so the next pass goes
                // straight back to audio.
                if (metaLength > 0) {
                    pendingMetaBytes = metaLength
                    metadataBuffer.clear()
                }
                continue
            }
            
            if (pendingMetaBytes > 0) {
                // Reading metadata block
                val toRead = minOf(pendingMetaBytes, length - offset)
                val chunk = String(buffer, offset, toRead, Charsets.US_ASCII)
                metadataBuffer.append(chunk)
                offset += toRead
                pendingMetaBytes -= toRead
                
                if (pendingMetaBytes <= 0) {
                    // Metadata block complete
                    val rawMeta = metadataBuffer.toString().trim('\u0000').trim()
                    if (rawMeta.isNotEmpty()) {
                        val metadata = StreamMetadata.parseStreamTitle(rawMeta)
                        // The audio byte count at this point lets the listener map the title
                        // change to a position in the buffer.
                        audioBytesAtMetadata = totalBytesRead
                        listener?.onMetadata(metadata, audioBytesAtMetadata)
                    }
                    metadataBuffer.clear()
                }
                continue
            }
            
            // Reading audio bytes
            val bytesUntilMeta = metaInterval - bytesInInterval
            val available = length - offset
            val toProcess = minOf(bytesUntilMeta, available)
            
            if (toProcess > 0) {
                // Pass audio bytes from the shared read buffer without copying
                listener?.onAudioBytes(buffer, offset, toProcess.toLong())
                offset += toProcess
                bytesInInterval += toProcess
                totalBytesRead += toProcess
            }
            
            // This check runs after a metadata block too, so with metaInterval reached the next
            // byte is always read as a length.
            if (bytesInInterval >= metaInterval) {
                // End of audio interval, next byte is metadata length
                bytesInInterval = 0
                waitingForMetaLength = true
            }
        }
    }

    private fun closeConnection() {
        try {
            // Each close is tried on its own so a failure on the stream still lets the response be
            // closed.
            inputStream?.close()
        } catch (_: Exception) {}
        try {
            connection?.close()
        } catch (_: Exception) {}
        inputStream = null
        connection = null
    }
}
