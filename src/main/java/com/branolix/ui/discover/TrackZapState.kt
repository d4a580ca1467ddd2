/*
 * States of zapping a track; InvoiceReady carries the bolt11 invoice and its sats amount, and
 * Failed carries a reason.
 */
package com.branolix.ui.discover

sealed interface TrackZapState {
    data object Editing : TrackZapState
    data object Sending : TrackZapState
    data class InvoiceReady(val bolt11: String, val sats: Long) : TrackZapState
    data object Sent : TrackZapState
    data class Failed(val reason: String) : TrackZapState
}
