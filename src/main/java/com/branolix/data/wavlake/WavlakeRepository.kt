package com.branolix.data.wavlake

import com.branolix.domain.model.WavlakeArtist
import com.branolix.domain.model.WavlakeTrack

/**
 * Returns null without a non-blank id and title; other blank fields become null or a fallback.
 */
fun normalizeWavlakeTrack(dto: TrackDto): WavlakeTrack? {
    val id = dto.id?.takeIf { it.isNotBlank() } ?: return null
    val title = dto.title?.takeIf { it.isNotBlank() } ?: return null
    // A track with no media URL is still kept, with a null stream URL.
    val audio = dto.mediaUrl?.takeIf { it.isNotBlank() }
    // Duration is taken as seconds and converted, e.g. 215 becomes 215000 ms; zero or negative
    // becomes null. Artwork prefers album art, then artist art.
    return WavlakeTrack(
        id = id,
        title = title,
        artistId = dto.artistId?.takeIf { it.isNotBlank() }.orEmpty(),
        artistName = dto.artist?.takeIf { it.isNotBlank() } ?: "Unknown Artist",
        genre = dto.genre?.takeIf { it.isNotBlank() },
        genres = listOfNotNull(dto.genre?.takeIf { it.isNotBlank() }),
        artworkUrl = dto.albumArtUrl?.takeIf { it.isNotBlank() } ?: dto.artistArtUrl?.takeIf { it.isNotBlank() },
        durationMs = dto.duration?.takeIf { it > 0 }?.times(1000L),
        streamUrl = audio,
        sourceUrl = dto.url?.takeIf { it.isNotBlank() },
        artistNpub = dto.artistNpub?.takeIf { it.isNotBlank() },
        albumId = dto.albumId?.takeIf { it.isNotBlank() },
    )
}

/**
 * Only a blank id rejects an artist; a blank name becomes "Unknown Artist".
 */
fun normalizeWavlakeArtist(dto: ArtistDto): WavlakeArtist? {
    val id = dto.id?.takeIf { it.isNotBlank() } ?: return null
    return WavlakeArtist(
        id = id,
        name = dto.name?.takeIf { it.isNotBlank() } ?: "Unknown Artist",
        artworkUrl = dto.artistArtUrl?.takeIf { it.isNotBlank() },
        bio = dto.bio?.takeIf { it.isNotBlank() },
    )
}
