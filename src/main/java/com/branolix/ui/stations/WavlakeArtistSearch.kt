/*
 * Closed set of artist-search states: idle, loading, found artists, or an error message; `when`
 * can cover all four.
 */
package com.branolix.ui.stations

import com.branolix.domain.model.WavlakeArtist

sealed interface WavlakeArtistSearch {
    data object Idle : WavlakeArtistSearch

    data object Loading : WavlakeArtistSearch

    /**
     * The artist list may be empty, which is still a Results state rather than Idle.
     */
    data class Results(
        val artists: List<WavlakeArtist>,
    ) : WavlakeArtistSearch

    data class Error(
        val message: String,
    ) : WavlakeArtistSearch
}
