/*
 * Asks the client for an invoice for one track and turns the outcome into invoiceState: ready,
 * pending or failed.
 */
package app.ui

import android.util.Log
import app.model.WavlakeTrack
import app.wallet.FailedReason
import app.wallet.Invoice
import app.wallet.Unavailable
import app.wallet.invoiceRequest

internal suspend fun requestInvoiceJob(invoiceService: InvoiceService, track: WavlakeTrack, zapRequest: String, amountMsats: Long, comment: String) {
    invoiceService.invoiceState.value = try {
        // An Invoice passes its sats and bolt11 into InvoiceReady, and Unavailable becomes Pending
        // rather than a failure.
        when (val invoiceInvoiceRequest =
            invoiceService.client.invoiceRequest(track.id, zapRequest, amountMsats, comment)
        ) {
            is Invoice -> InvoiceReady(invoiceInvoiceRequest.sats, invoiceInvoiceRequest.bolt11)
            is Unavailable -> Pending
            is FailedReason -> FailedState(invoiceInvoiceRequest.reason)
        }
    } catch (e: Throwable) {
        // Any thrown error is logged and shown as FailedState. A fixed text is used when the
        // exception has no message.
        Log.e("WavlakeZap", "Wavlake invoice failed", e)
        FailedState(e.message ?: "Crypto or network setup failed")
    }
}
