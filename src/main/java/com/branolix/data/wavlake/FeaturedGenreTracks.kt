package com.branolix.data.wavlake

import com.branolix.domain.model.WavlakeTrack

/**
 * Ranked tracks for a single genre; empty when the request fails.
 */
internal suspend fun WavlakeRepository.featuredGenreTracks(genre: String): List<WavlakeTrack> {
    // Tracks lacking an id or title are dropped, so fewer tracks than ranked may return.
    return when (val r = api.rankings(10 * 3, genre, 25)) {
        is WavlakeResult.Ok -> r.value.mapNotNull { normalizeWavlakeTrack(it) }
        is WavlakeResult.Failed -> emptyList()
    }
}
