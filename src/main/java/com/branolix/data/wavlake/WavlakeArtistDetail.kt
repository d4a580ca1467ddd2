package com.branolix.data.wavlake

import com.branolix.domain.model.WavlakeArtist
import com.branolix.domain.model.WavlakeTrack

/** An artist page: the artist and the tracks of its catalogue. */
data class WavlakeArtistDetail(
    val artist: WavlakeArtist,
    val tracks: List<WavlakeTrack>,
)
