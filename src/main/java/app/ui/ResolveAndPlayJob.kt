/*
 * Fetches a track by address and queues it. If that fetch fails, a second lookup by eventId and
 * relayUrl is tried instead.
 */
package app.ui

import app.nostr.feed.Failed
import app.nostr.feed.Ok

internal suspend fun resolveAndPlayJob(owner: DiscoverViewModel, address: String, eventId: String, relayUrl: String) {
    // Only when both lookups fail does the first fetch's failure message go to
    // selectedArtistState.
    when (val result = owner.repository.fetchTrack(address)) {
        is Ok<*> -> owner.queueTrack(result.value)
        is Failed<*> ->
            owner.repository.findTrackByArtist(eventId, relayUrl)?.let(owner::queueTrack)
                ?: run { owner.selectedArtistState.value = result.message }
    }
}
