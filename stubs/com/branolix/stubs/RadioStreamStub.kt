// Stand-in for the internet radio stream at radio.cliamp.stream: a Shoutcast/Icecast-style live MP3
// broadcast. It sends MPEG-1 Layer III frames (128 kbps, 44.1 kHz, silent) from the broadcast's
// current position; a client that asks with "Icy-MetaData: 1" gets an "icy-metaint" header and, after
// every icy-metaint audio bytes, a metadata block with the StreamTitle of the song on air at that byte
// (a zero-length block while the title is unchanged). Songs follow each other every songBytes bytes.
// A connection carries connectionBytes of audio, then the server drops it; while offline the mount
// answers 404. Only the stations' stream paths (/<mount>/stream) are served here; the playlists on the
// same host are PlaylistStub's.
package com.branolix.stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.util.concurrent.TimeUnit

class RadioStreamStub(
    val songs: List<String> = listOf("Boards of Canada - Roygbiv", "Air - Cherry Blossom Girl", "Bonobo - Kiara"),
    val songBytes: Long = 400_000,
    /** The broadcast's pace in bytes a second; a song of songBytes lasts songBytes / bytesPerSecond seconds. */
    val bytesPerSecond: Long = 400_000,
    val metaInt: Int = 8192
) {
    @Volatile var connectionBytes: Long = 4_000_000
    @Volatile var offline = false
    /** Requests for the stream, in arrival order. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<RecordedRequest>()
    private val startedAt = System.nanoTime()

    fun owns(request: RecordedRequest): Boolean = request.path.orEmpty().substringBefore('?').endsWith("/stream")

    /** Registers this stream on [host]; requests for other paths go to [others] (e.g. the playlists). */
    fun registerOn(host: StubHost, others: (RecordedRequest) -> MockResponse = { MockResponse().setResponseCode(404) }): StubHost =
        host.register(HOST) { req -> if (owns(req)) serve(req) else others(req) }

    /** Which song the frame holding [position] belongs to. */
    fun songAt(position: Long): Long = position / FRAME_BYTES * FRAME_BYTES / songBytes

    fun serve(request: RecordedRequest): MockResponse {
        requests.add(request)
        if (offline) return MockResponse().setResponseCode(404).setBody("Mount not found")
        val elapsedMs = (System.nanoTime() - startedAt) / 1_000_000
        // Joins the broadcast at the frame on air now.
        var pos = elapsedMs * bytesPerSecond / 1000 / FRAME_BYTES * FRAME_BYTES
        val withMeta = request.getHeader("Icy-MetaData") == "1"
        val body = Buffer()
        var lastTitle: String? = null
        var sent = 0L
        while (sent < connectionBytes) {
            val chunk = if (withMeta) metaInt.toLong() else 8192L
            for (i in 0 until chunk) body.writeByte(audioByte(pos + i))
            pos += chunk
            sent += chunk
            if (withMeta) {
                val title = songs[(songAt(pos - 1) % songs.size).toInt()]
                if (title == lastTitle) body.writeByte(0) else {
                    val text = "StreamTitle='$title';".toByteArray(Charsets.US_ASCII)
                    val blocks = (text.size + 15) / 16
                    body.writeByte(blocks).write(text).write(ByteArray(blocks * 16 - text.size))
                    lastTitle = title
                }
            }
        }
        // A 128 kbps stream flows at 16,000 bytes a second; this body is paced at bytesPerSecond /
        // 10 every 100 ms, which at the default 400,000 is 25 times as fast, so a 400,000-byte
        // song passes in one second instead of 25.
        val response = MockResponse()
            .setHeader("Content-Type", "audio/mpeg")
            .setHeader("icy-name", "Cliamp Radio")
            .setBody(body)
            .throttleBody(bytesPerSecond / 10, 100, TimeUnit.MILLISECONDS)
        if (withMeta) response.setHeader("icy-metaint", metaInt)
        return response
    }

    /** The broadcast's byte at [position]: silent frames whose first ancillary byte numbers the song. */
    fun audioByte(position: Long): Int {
        val inFrame = (position % FRAME_BYTES).toInt()
        return when (inFrame) {
            in 0..3 -> FRAME_HEADER[inFrame]
            SONG_MARK -> (songAt(position) % 256).toInt()
            else -> 0
        }
    }

    companion object {
        const val HOST = "radio.cliamp.stream"
        const val URL = "https://radio.cliamp.stream/lofi/stream"
        /** MPEG-1 Layer III, 128 kbps, 44.1 kHz, no padding, joint stereo: 144 * 128000 / 44100 = 417 bytes. */
        const val FRAME_BYTES = 417
        val FRAME_HEADER = intArrayOf(0xFF, 0xFB, 0x90, 0x44)
        /** After the 4-byte header and 32 bytes of (all-zero) side information. */
        const val SONG_MARK = 36
    }
}
