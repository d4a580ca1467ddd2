package com.branolix.domain.model

import com.branolix.payments.hasValidLightningAddress

/**
 * source defaults to SOURCE_WAVLAKE, so artists built without it count as Wavlake ones.
 */
data class WavlakeArtist(
    val id: String,
    val name: String,
    val genre: String? = null,
    val genres: List<String> = emptyList(),
    val imageUrl: String? = null,
    val bio: String? = null,
    val source: String = SOURCE_WAVLAKE,
    val sourceUrl: String? = null,
    val lightningAddress: String? = null,
    val npubHex: String? = null
) {
    /**
     * Computed on each read from lightningAddress, so it follows copy() changes; a null address
     * is not valid.
     */
    val canZap: Boolean get() = hasValidLightningAddress(lightningAddress)
}
