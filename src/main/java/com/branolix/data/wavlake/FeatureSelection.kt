package com.branolix.data.wavlake

import com.branolix.domain.model.WavlakeTrack
import kotlin.random.Random

/** Everything [FeatureSelector.select] needs for one queue-refill pass. */
data class FeatureSelection(
    /** The pool the station draws from. */
    val candidates: List<WavlakeTrack>,
    val settings: WavlakeStationSettings = defaultWavlakeStationSettings,
    /** Track ids that must not be inserted. */
    val excludedTrackIds: Set<String> = emptySet(),
    /** Blocked artist ids — never inserted. */
    val blockedArtistIds: Set<String> = emptySet(),
    /** Artist ids seen recently — avoided when other artists are available. */
    val recentArtistIds: Set<String> = emptySet(),
    /** Featured tracks already inserted this hour (pacing guardrail). */
    val featuredThisHour: Int = 0,
    val random: Random = Random.Default,
)
