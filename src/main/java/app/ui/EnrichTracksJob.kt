/*
 * Looks up a resolveLud16 value for each track's artist and merges the results into
 * artistNamesState, keyed by artistId.
 */
package app.ui

import app.model.WavlakeTrack

internal suspend fun enrichTracksJob(owner: DiscoverViewModel, tracks: List<WavlakeTrack>) {
    // Tracks with no artistNpubHex, or whose lookup returns null, are skipped. When two tracks
    // share an artistId, toMap keeps the later value.
    val names = tracks.mapNotNull { track ->
        val hex = track.artistNpubHex ?: return@mapNotNull null
        val lud = owner.repository.resolveLud16(track.artistId, hex)
        if (lud != null) track.artistId to lud else null
    }.toMap()
    // The state is written only when at least one lookup succeeded.
    if (names.isNotEmpty()) owner.artistNamesState.value = owner.artistNamesState.value + names
}
