/*
 * Carries one search result as decoded by kotlinx.serialization, in a single flat shape whatever
 * its type.
 */
package com.branolix.data.wavlake

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the input decode without error instead of
 * failing.
 */
@Serializable
data class SearchResultDto(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val albumArtUrl: String? = null,
    val artistArtUrl: String? = null,
    val albumId: String? = null,
    val albumTitle: String? = null,
    val artistId: String? = null,
    val artist: String? = null,
    val duration: Int? = null
)
