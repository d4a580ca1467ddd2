/*
 * Checks splitStationGenres and compatibleGenres: a station label splits at its slash into one or
 * two genres, and which catalogue genres it matches depends on the MatchingMode.
 */
package com.branolix.data.wavlake

import org.junit.Assert.assertEquals
import org.junit.Test

class WavlakeGenreMatcherTest {
    @Test
    fun splitsStationGenreAndMatchesByMode() {
        // Spaces around the slash are trimmed from both halves.
        assertEquals("Rock" to "Electronic", WavlakeGenreMatcher.splitStationGenres("Rock / Electronic"))
        assertEquals("Lofi" to null, WavlakeGenreMatcher.splitStationGenres("Lofi"))

        // "Lofi" is no catalogue genre itself: only related matching finds anything.
        assertEquals(emptyList<String>(), WavlakeGenreMatcher.compatibleGenres("Lofi", null, MatchingMode.EXACT))
        assertEquals(listOf("Downtempo", "Ambient", "Electronic"),
            WavlakeGenreMatcher.compatibleGenres("Lofi", null, MatchingMode.RELATED))
        // Exact matches come first, then the related ones, without repeats.
        assertEquals(listOf("Rock", "Electronic", "Alternative Rock", "Indie Rock", "Electronica", "Downtempo", "Ambient"),
            WavlakeGenreMatcher.compatibleGenres("Rock", "Electronic", MatchingMode.EXACT_OR_RELATED))
        // A label with neither a catalogue genre nor related ones gives an empty list, even in the
        // widest mode.
        assertEquals(emptyList<String>(), WavlakeGenreMatcher.compatibleGenres("Polka", null, MatchingMode.EXACT_OR_RELATED))
    }
}
