package com.branolix.data.wavlake

import com.branolix.domain.model.WavlakeTrack
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureSelectorTest {
    private fun track(id: String, artist: String, audio: String? = "https://wavlake.com/media/$id.mp3") =
        WavlakeTrack(id = id, title = id, artistId = artist, artistName = artist, audioUrl = audio)

    private val always = WavlakeStationSettings(featureProbability = 1.0, maxFeaturedTracksPerHour = 3, maxFeaturedTracksPerQueue = 5)
    private val pool = listOf(track("a1", "A"), track("b1", "B"), track("c1", "C"), track("x", "X", audio = null))

    private fun ids(input: FeatureSelection) = FeatureSelector.select(input).map { it.id }.toSet()

    @Test
    fun guardrailsGateTheWholePick() {
        assertEquals(emptySet<String>(), ids(FeatureSelection(pool, always.copy(enabled = false))))
        assertEquals(emptySet<String>(), ids(FeatureSelection(pool, always, featuredThisHour = 3)))
        assertEquals(emptySet<String>(), ids(FeatureSelection(pool, always.copy(featureProbability = 0.0))))
        assertEquals(emptySet<String>(), ids(FeatureSelection(pool, always.copy(maxFeaturedTracksPerQueue = 0))))
    }

    @Test
    fun picksOnlyPlayableAllowedTracksPreferringFreshArtists() {
        // Tracks without audio, excluded tracks and blocked artists never come back.
        assertEquals(setOf("c1"), ids(FeatureSelection(pool, always, excludedTrackIds = setOf("a1"), blockedArtistIds = setOf("B"))))
        // Artists seen this hour are avoided while others remain, and allowed again when none do.
        assertEquals(setOf("c1"), ids(FeatureSelection(pool, always, recentArtistIds = setOf("A", "B"))))
        assertEquals(setOf("a1", "b1", "c1"), ids(FeatureSelection(pool, always, recentArtistIds = setOf("A", "B", "C"))))
        // The queue share caps how many come back.
        assertEquals(1, FeatureSelector.select(FeatureSelection(pool, always.copy(maxFeaturedTracksPerQueue = 1), random = Random(7))).size)
        // So does what is left of the hour's cap.
        assertEquals(1, FeatureSelector.select(FeatureSelection(pool, always, featuredThisHour = 2)).size)
    }
}
