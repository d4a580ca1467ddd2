/*
 * Finds a track to zap, first by trackId and then by albumId and title, and hands the outcome to
 * zappedPlayable.
 */
package app.ui

import app.model.WavlakeTrack
import app.nostr.feed.Failed
import app.nostr.feed.Ok

internal suspend fun zapTrackJob(owner: DiscoverViewModel, trackId: String, albumId: String, title: String, zappedPlayable: (WavlakeTrack?) -> Unit) {
    val track = when (val result = owner.repository.fetchTrack(trackId)) {
        is Ok<*> -> result.value
        is Failed<*> -> owner.repository.findTrackByArtist(albumId, title)
    }
    // zappedPlayable is called exactly once. It gets the track when one exists and isPlayable, and
    // otherwise null after a message is set.
    if (track != null && track.isPlayable) {
        zappedPlayable(track)
    } else {
        owner.selectedArtistState.value = "This track can't be zapped yet."
        zappedPlayable(null)
    }
}
