/*
 * Wraps search results as track, artist or album hits. Each hit gives a stableId prefixed with its
 * kind, so equal ids of different kinds stay distinct when search deduplicates hits.
 */
package com.branolix.data.wavlake

import com.branolix.domain.model.WavlakeArtist
import com.branolix.domain.model.WavlakeTrack

sealed interface WavlakeSearchHit {
    fun stableId(): String

    data class Track(val track: WavlakeTrack) : WavlakeSearchHit {
        override fun stableId(): String = "track:${track.id}"
    }

    data class Artist(val artist: WavlakeArtist) : WavlakeSearchHit {
        override fun stableId(): String = "artist:${artist.id}"
    }

    data class Album(
        val id: String,
        val title: String,
        val artist: String?,
        val artworkUrl: String?,
    ) : WavlakeSearchHit {
        override fun stableId(): String = "album:$id"
    }
}
