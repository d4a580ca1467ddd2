package com.branolix.ui.discover

/**
 * An artist to tip at a known lightning address, opened from a track's zap action.
 */
data class ZapTarget(
    val artistId: String,
    val artistName: String,
    val trackTitle: String?,
    val address: String,
)
