/*
 * Holds one search's hits in five buckets; each defaults to empty, so a caller fills only the
 * buckets its filters asked for.
 */
package com.branolix.ui.discover

import com.branolix.data.wavlake.WavlakeSearchHit
import com.branolix.domain.model.Station
import com.branolix.domain.model.WavlakeArtist

data class DiscoverResults(
    val artists: List<WavlakeArtist>               = emptyList(),
    val tracks:  List<WavlakeSearchHit.Track>      = emptyList(),
    val albums:  List<WavlakeSearchHit.Album>      = emptyList(),
    val genres:  List<String>                      = emptyList(),
    val stations: List<Station>                   = emptyList(),
) {
    /**
     * True only when all five lists are empty; the search flow then shows a no-results Error
     * instead of Results.
     */
    val isEmpty get() = artists.isEmpty() && tracks.isEmpty() && albums.isEmpty() && genres.isEmpty() && stations.isEmpty()
}
