package com.branolix.data.wavlake

import com.branolix.domain.model.WavlakeTrack

/**
 * Picker for Wavlake feature insertion. Guardrails gate everything — the
 * station can disable, cap the queue share and the hourly pace,
 * probability-gate, and exclude given tracks and blocked artists.
 * [select] only ever chooses from [FeatureSelection.candidates]; it cannot
 * invent a track id.
 */
object FeatureSelector {

    fun select(input: FeatureSelection): List<WavlakeTrack> {
        val s = input.settings
        if (!s.enabled) return emptyList()
        // An hour already at or over the cap yields nothing, even when the queue share would allow
        // more.
        if (input.featuredThisHour >= s.maxFeaturedTracksPerHour) return emptyList()
        if (s.maxFeaturedTracksPerQueue <= 0) return emptyList()
        val threshold = s.featureProbability.coerceIn(0.0, 1.0)
        // Passes with probability equal to the clamped threshold, so 0.0 never features and 1.0
        // always does, since nextDouble is below 1.
        if (input.random.nextDouble() >= threshold) return emptyList()

        val pool = input.candidates
            .asSequence()
            .filter { it.audioUrl.isNullOrBlank().not() }
            .filterNot { it.id in input.excludedTrackIds }
            .filterNot { it.artistId in input.blockedArtistIds }
            .distinctBy { it.id }
            .toList()
        if (pool.isEmpty()) return emptyList()

        // Prefer artists not seen recently; fall back to the full pool when
        // every artist in it was seen recently.
        val fresh = pool.filterNot { it.artistId in input.recentArtistIds }
        // Shuffling with the supplied random makes the pick repeatable in tests given a seeded
        // generator.
        val ordered = (fresh.ifEmpty { pool }).shuffled(input.random)

        // Returns fewer tracks when the pool is smaller than the queue cap.
        return ordered.take(minOf(s.maxFeaturedTracksPerQueue, s.maxFeaturedTracksPerHour - input.featuredThisHour))
    }
}
