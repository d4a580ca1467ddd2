/*
 * Fetches up to 25 ranked candidates for one genre query and maps each item with TrackMapper,
 * dropping items that do not map. Any non-Ok result gives an empty list.
 */
package app.nostr.feed

import app.coroutines.TrackMapper
import app.model.WavlakeTrack

class FetchTracksTask(
    private val repository: WavlakeRepository,
    private val query: String,
) {
    suspend operator fun invoke(): List<WavlakeTrack> {
        return when (val result = repository.api.getRankings(30, query, MAX_FEATURE_CANDIDATES)) {
            is Ok -> (result.value as List<*>).mapNotNull { TrackMapper.toWavlakeTrack(it) }
            else -> emptyList()
        }
    }

    private companion object {
        private const val MAX_FEATURE_CANDIDATES = 25
    }
}
