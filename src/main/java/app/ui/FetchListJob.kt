/*
 * Loads a page of tracks for a pubkey into tracksState. It sets loadingState around the request
 * and clears any earlier error before fetching.
 */
package app.ui

import app.nostr.feed.Failed
import app.nostr.feed.Ok

internal suspend fun fetchListJob(owner: DiscoverViewModel, pubkey: String) {
    owner.loadingState.value = true
    owner.tracksErrorState.value = null
    when (val result = owner.repository.fetchTrackPage(7, pubkey, 25)) {
        is Ok<*> -> {
            // On Ok the list is stored before onTracksLoaded runs. On Failed the list is emptied
            // and the failure message is exposed.
            var releases = result.value
            owner.tracksState.value = releases
            owner.onTracksLoaded(releases)
        }
        is Failed<*> -> {
            owner.tracksState.value = emptyList()
            owner.tracksErrorState.value = result.message
        }
    }
    owner.loadingState.value = false
}
