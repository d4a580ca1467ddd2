/*
 * Checks how a stream title line is split into artist and title.
 */
package com.branolix.recording

import org.junit.Assert.assertEquals
import org.junit.Test

class StreamMetadataTest {
    @Test
    fun splitsArtistAndTitleAtFirstDashAndDropsPlaceholders() {
        val m = StreamMetadata.parseStreamTitle("StreamTitle='Daft Punk - One - More Time';")
        assertEquals("Daft Punk", m.artist)
        assertEquals("One - More Time", m.title)
        // Apostrophes inside the quoted value don't end it, and the empty field after it is
        // ignored.
        val quoted = StreamMetadata.parseStreamTitle("StreamTitle='Guns N' Roses - Don't Cry';StreamUrl='';")
        assertEquals("Guns N' Roses", quoted.artist)
        assertEquals("Don't Cry", quoted.title)
        val p = StreamMetadata.parseStreamTitle("StreamTitle='{{artist}} - Song';")
        assertEquals("", p.artist)
        // With the artist dropped, the displayed artist falls back to the title.
        assertEquals("Song", p.displayArtist)
    }
}
