package com.branolix.domain.model

/**
 * A Wavlake catalogue track. source is always SOURCE_WAVLAKE.
 */
data class WavlakeTrack(
    val id: String,
    val title: String,
    val artistId: String,
    val artistName: String,
    val genre: String? = null,
    val genres: List<String> = emptyList(),
    val artworkUrl: String? = null,
    val durationMs: Long? = null,
    val audioUrl: String? = null,
    val sourceUrl: String? = null,
    val artistNpubHex: String? = null,
    val albumId: String? = null,
) {
    val source: String = SOURCE_WAVLAKE

    /**
     * A zap needs the track id, its album id (for the feed GUID) and an audio URL; a blank one
     * makes the track not zap-payable.
     */
    val isZapPayable: Boolean
        get() = id.isNotBlank() && !albumId.isNullOrBlank() && !audioUrl.isNullOrBlank()
}
