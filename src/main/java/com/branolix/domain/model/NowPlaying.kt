/*
 * Snapshot of playback state; the defaults describe a stopped player with no station.
 */
package com.branolix.domain.model

data class NowPlaying(
    val artist: String = "",
    val title: String = "",
    val stationName: String = "",
    val isPlaying: Boolean = false,
    val station: Station? = null,
)
