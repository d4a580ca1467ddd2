/*
 * Holds one decoded page of tracks along with its paging fields.
 */
package com.branolix.data.wavlake

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to an empty list or null.
 */
@Serializable
data class CatalogDto(
    val tracks: List<TrackDto> = emptyList(),
    val nextCursor: String? = null,
    val total: Int? = null,
    val limit: Int? = null,
)
