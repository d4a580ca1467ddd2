package com.branolix.data.wavlake

import kotlinx.serialization.Serializable

/**
 * Artist record as received; missing strings are null and missing albums an empty list.
 */
@Serializable
data class ArtistDto(
    val id: String? = null,
    val name: String? = null,
    val bio: String? = null,
    val artistArtUrl: String? = null,
    val albums: List<AlbumSummaryDto> = emptyList(),
)

/**
 * Album summary as received; every field may be null when absent or sent as null.
 */
@Serializable
data class AlbumSummaryDto(
    val id: String? = null,
    val title: String? = null,
    val albumArtUrl: String? = null,
    val releaseDate: String? = null,
)
