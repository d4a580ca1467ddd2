/*
 * Saves a track to the library and reports the outcome as a text message in selectedArtistState.
 */
package app.ui

import app.callback.TextJoiner
import app.model.WavlakeTrack
import app.nostr.feed.AlreadyInLibrary
import app.nostr.feed.Imported
import app.nostr.feed.Unplayable

internal suspend fun saveTrackJob(owner: DiscoverViewModel, track: WavlakeTrack) {
    val library = owner.selectedArtistState
    // This when is an expression with no else branch, so each result kind of saveTrackToLibrary
    // must map to a message here.
    library.value = when (
        owner.repository.saveTrackToLibrary(track)
    ) {
        is Imported -> TextJoiner.join("Saved “", track.title, "” to Library")
        is AlreadyInLibrary -> "Already in your Library"
        is Unplayable -> "No playable audio for this track."
    }
}
