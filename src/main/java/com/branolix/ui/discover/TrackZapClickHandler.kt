/*
 * Handles a zap tap on a track. If the artist's address is already in the cached map, it sets
 * zapTarget at once. Otherwise it asks the view model to resolve an address and passes a callback
 * built around trackZap.
 */
package com.branolix.ui.discover

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.branolix.domain.model.WavlakeTrack

/**
 * Reads and writes Compose state, so setting zapTarget recomposes anything that observes it.
 */
class TrackZapClickHandler(
    private val viewModel: WavlakeViewModel,
    private val addresses: State<Map<String, String>>,
    private val zapTarget: MutableState<ZapTarget?>,
    private val trackZap: MutableState<WavlakeTrack?>,
) : (WavlakeTrack) -> Unit {
    override fun invoke(t: WavlakeTrack) {
        // Zap right away when the artist's address is already known, otherwise resolve it first.
        val addr = addresses.value[t.artistId]
        if (addr != null) zapTarget.value = ZapTarget(t.artistId, t.artistName, t.title, addr)
        else viewModel.resolveForZap(t.id, t.artistId, t.title, ResolveZapCallback(trackZap))
    }
}
