/*
 * Holds serializable tuning for featuring tracks on a station; every field has a default, so
 * missing keys still decode.
 */
package com.branolix.data.wavlake

import kotlinx.serialization.Serializable

@Serializable
data class WavlakeStationSettings(
    val enabled: Boolean = true,
    val featureProbability: Double = 0.10,
    val maxFeaturedTracksPerHour: Int = 3,
    val maxFeaturedTracksPerQueue: Int = 1,
    val matchingMode: MatchingMode = MatchingMode.EXACT_OR_RELATED,
)
