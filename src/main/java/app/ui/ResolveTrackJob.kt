/*
 * Performs the same two-step lookup as the queueing variant, but passes the found track to
 * playTrack.
 */
package app.ui

import app.nostr.feed.Failed
import app.nostr.feed.Ok

internal suspend fun resolveTrackJob(owner: DiscoverViewModel, address: String, eventId: String, relayUrl: String) {
    // If findTrackByArtist also returns null, the fetchTrack failure message is written to
    // selectedArtistState.
    when (val result = owner.repository.fetchTrack(address)) {
        is Ok<*> -> owner.playTrack(result.value)
        is Failed<*> ->
            owner.repository.findTrackByArtist(eventId, relayUrl)?.let(owner::playTrack)
                ?: run { owner.selectedArtistState.value = result.message }
    }
}
