/*
 * Holds one track's fields as a kotlinx serializable record, with duration the only numeric field
 * and msatTotal kept as text.
 */
package com.branolix.data.wavlake

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so input lacking any key still decodes and
 * leaves that field null.
 */
@Serializable
data class TrackDto(
    val id: String? = null,
    val title: String? = null,
    val albumTitle: String? = null,
    val artist: String? = null,
    val artistId: String? = null,
    val albumId: String? = null,
    val artistArtUrl: String? = null,
    val albumArtUrl: String? = null,
    val mediaUrl: String? = null,
    val duration: Int? = null,
    val releaseDate: String? = null,
    val msatTotal: String? = null,
    val artistNpub: String? = null,
    val genre: String? = null,
    val url: String? = null,
)
