/*
 * Runs a zap as a series of state changes. zap moves the state to Sending at once, asks ZapService
 * to zap the track, and maps the outcome, or any thrown error, to a final state that the sheet
 * renders; reset returns the state to Editing.
 */
package com.branolix.ui.discover

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branolix.domain.model.WavlakeTrack
import com.branolix.payments.ZapService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Zaps one Wavlake track (NIP-57) through [ZapService]; every path ends in a [TrackZapState]. */
@HiltViewModel
class WavlakeZapViewModel @Inject constructor(
    private val zaps: ZapService,
) : ViewModel() {

    private val _state = MutableStateFlow<TrackZapState>(TrackZapState.Editing)
    val state: StateFlow<TrackZapState> = _state.asStateFlow()

    fun zap(track: WavlakeTrack, sats: Long, comment: String) {
        // Set synchronously, before the coroutine starts, so the sheet disables its button right
        // after the tap.
        _state.value = TrackZapState.Sending
        viewModelScope.launch {
            _state.value = runCatching {
                // A track with no album id is sent with an empty album id.
                when (val r = zaps.zapWavlakeTrack(track.id, track.albumId.orEmpty(), sats, comment)) {
                    is ZapService.WavlakeZapOutcome.Sent -> TrackZapState.Sent
                    // The in-app payment failed: the invoice can still be paid elsewhere.
                    is ZapService.WavlakeZapOutcome.Invoice -> TrackZapState.InvoiceReady(r.bolt11, r.sats)
                    is ZapService.WavlakeZapOutcome.Failed -> TrackZapState.Failed(r.reason)
                }
            }.getOrElse {
                Log.e("WavlakeZap", "Wavlake zap failed", it)
                // An exception without a message still ends in Failed, carrying this fixed text.
                TrackZapState.Failed(it.message ?: "Crypto, wallet, or network setup failed")
            }
        }
    }

    /** Back to editing, so an earlier zap's outcome doesn't show for the next track. */
    fun reset() {
        _state.value = TrackZapState.Editing
    }
}
