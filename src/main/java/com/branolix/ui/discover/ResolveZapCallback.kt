/*
 * Writes the given track, or null, straight into the shared trackZap state, so whatever reads that
 * state sees the change on its next recomposition.
 */
package com.branolix.ui.discover

import androidx.compose.runtime.MutableState
import com.branolix.domain.model.WavlakeTrack

/**
 * Receives the track resolved for a zap; a zap-payable track opens the track zap sheet, null
 * leaves it closed.
 */
class ResolveZapCallback(
    private val trackZap: MutableState<WavlakeTrack?>,
) : (WavlakeTrack?) -> Unit {
    override fun invoke(track: WavlakeTrack?) {
        trackZap.value = track
    }
}
