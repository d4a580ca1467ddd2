/*
 * Checks three parts of the recording path against known bytes: the ring buffer that keeps the
 * newest audio, the detector that turns the metadata timeline into a song's byte range, and the
 * ICY reader that separates in-stream metadata from audio. The buffer is written past its capacity
 * and read across the wrap. The detector is given a timeline and varying positions and ring
 * states. The reader runs against a local radio stub, and the song behind each title is rebuilt
 * from marker bytes in the audio frames.
 */
package com.branolix.recording

import androidx.test.core.app.ApplicationProvider
import com.branolix.stubs.RadioStreamStub
import com.branolix.stubs.StubHost
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordingRulesTest {

    @Test
    fun ringBufferWrapsAndReadsAcrossTheEnd() {
        val buffer = RollingAudioBuffer(ApplicationProvider.getApplicationContext(), maxBytes = 1000)
        buffer.initialize()
        // The pattern repeats every 251 bytes and the ring holds 1000, and 1000 mod 251 is 247, so
        // a byte read one lap off would not match.
        val data = ByteArray(2300) { (it % 251).toByte() }
        buffer.write(data, 0, 900)
        assertFalse(buffer.isWrapped())
        // Only 900 bytes exist, so a range ending at 1000 can't be served yet.
        assertNull("not yet written", buffer.readSegment(800, 1000))
        // Writes the other 1400 bytes from index 900, bringing the total to 2300 and overrunning
        // the 1000-byte capacity.
        buffer.write(data, 900, 1400)
        assertTrue(buffer.isWrapped())
        assertEquals(2300L, buffer.getTotalBytes())
        assertEquals(1000L, buffer.bytesAvailable)
        // 1900..2300 lies at file positions 900..1000 and 0..300.
        assertArrayEquals(data.copyOfRange(1900, 2300), buffer.readSegment(1900, 2300))
        // 2300 - 1000 is 1300 bytes, more than the ring's 1000, so no segment is returned.
        assertNull("longer than the ring", buffer.readSegment(1000, 2300))
        buffer.release()
    }

    @Test
    fun boundariesRunFromTheSongStartToNowLessTheMarginAndKeepTheNewestBytesWhenTooLong() {
        val detector = SongBoundaryDetector()
        val timeline = MetadataTimeline()
        assertNull(detector.detectBoundaries(timeline, 1000, null, 1000, 5000, false))

        timeline.record(StreamMetadata.parseStreamTitle("StreamTitle='A - One';"), 8192)
        // The same title recorded again at 16384 doesn't move the start, which stays at the first
        // record, 8192.
        timeline.record(StreamMetadata.parseStreamTitle("StreamTitle='A - One';"), 16384)
        val one = detector.detectBoundaries(timeline, 300_000, timeline.getCurrentMetadata(), 300_000, 5_000_000, false)!!
        assertEquals(8192L, one.startByte)
        // The end is the current position less an 8000-byte margin: 300_000 - 8_000 = 292_000.
        assertEquals(292_000L, one.endByte)
        assertEquals("A - One", one.fileName)
        assertFalse(one.isPartial)

        // Once the ring has wrapped, only its capacity of history is left.
        val partial = detector.detectBoundaries(timeline, 300_000, null, 300_000, 100_000, true)!!
        assertTrue(partial.isPartial)
        // With a 100_000-byte ring the start becomes 292_000 - 100_000 = 192_000, after the real
        // song start, so the range is partial.
        assertEquals(192_000L, partial.startByte)
        assertEquals("One", partial.title)

        // Too close to the start: the end is clamped to the start.
        val empty = detector.detectBoundaries(timeline, 10_000, null, 10_000, 5_000_000, false)!!
        // At 10_000 the end would be 2_000, before the 8192 start.
        assertEquals(0L, empty.durationBytes)
    }

    @Test
    fun icyReaderStripsMetadataBlocksAndReportsTitlesAtTheirAudioOffsets() {
        val stub = RadioStreamStub(songBytes = 30_000)
        val audio = ByteArrayOutputStream()
        val titles = CopyOnWriteArrayList<Pair<StreamMetadata, Long>>()
        // The captured audio is the block's last value, and use closes the stub host once the
        // block returns.
        val bytes = stub.registerOn(StubHost()).start().use {
            val reader = IcyStreamReader()
            reader.listener = object : IcyStreamReader.Listener {
                override fun onAudioBytes(data: ByteArray, offset: Int, length: Long) {
                    // The reader calls back on its own thread while the test polls the size, so
                    // both sides take the buffer's lock.
                    synchronized(audio) { audio.write(data, offset, length.toInt()) }
                }
                override fun onMetadata(metadata: StreamMetadata, audioBytesAtMetadata: Long) {
                    titles.add(metadata to audioBytesAtMetadata)
                }
                override fun onConnected(metaInterval: Int) {}
                override fun onError(error: String) {}
            }
            reader.start(RadioStreamStub.URL)
            val deadline = System.currentTimeMillis() + 10_000
            while (synchronized(audio) { audio.size() } < 100_000 && System.currentTimeMillis() < deadline) Thread.sleep(20)
            // Taken before stop(): a read in flight while stopping is no longer framed.
            synchronized(audio) { audio.toByteArray() }.also { reader.stop() }
        }
        assertTrue(bytes.size >= 100_000)
        // Every frame header sits where it belongs: no metadata byte was let into the audio.
        for (f in 0 until bytes.size / RadioStreamStub.FRAME_BYTES) {
            assertEquals(0xFF.toByte(), bytes[f * RadioStreamStub.FRAME_BYTES])
            assertEquals(0xFB.toByte(), bytes[f * RadioStreamStub.FRAME_BYTES + 1])
        }
        // The first block follows 8192 audio bytes, and each later block follows another 8192.
        assertEquals(8192L, titles.first().second)
        assertTrue(titles.size >= 3)
        titles.zipWithNext().forEach { (a, b) -> assertTrue(a.first.title != b.first.title) }
        titles.filter { it.second + 400 < bytes.size }.forEach { (meta, offset) ->
            assertEquals(0L, offset % 8192)
            // The song named is the one whose frames were playing just before the block.
            val frameStart = (offset - 1) / RadioStreamStub.FRAME_BYTES * RadioStreamStub.FRAME_BYTES
            // The mask turns the signed byte into 0..255, so the modulo gives a valid song index.
            val song = stub.songs[(bytes[(frameStart + RadioStreamStub.SONG_MARK).toInt()].toInt() and 0xFF) % stub.songs.size]
            assertEquals(song, "${meta.artist} - ${meta.title}")
        }
    }
}
