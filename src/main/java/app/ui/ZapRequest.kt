/*
 * Sends one zap for a track and publishes the outcome to the repository's zap state. The client
 * call runs on the IO dispatcher. A paid result maps to completed, an invoice maps to awaiting
 * payment with its amount and invoice, and a failure maps to failed with its message.
 */
package app.ui

import android.util.Log
import app.model.WavlakeTrack
import app.zap.ZapFailure
import app.zap.ZapInvoice
import app.zap.ZapPaid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ZapRequest(
  private val repository: DiscoverRepository,
  private val track: WavlakeTrack,
  private val label: String,
  private val amountMsats: Long,
  private val comment: String,
) {
  private suspend fun run() { val zapState = repository.zapState
          val completion = runCatching {
              val client = repository.zapClient
              when (val result = withContext(Dispatchers.IO) { client.zapTrack(track.id, label, amountMsats, comment) }) {
                  is ZapPaid -> ZapCompleted
                  is ZapInvoice -> ZapAwaitingPayment(result.amountMsats, result.invoice)
                  is ZapFailure -> ZapFailed(result.message)
              }
          }.getOrElse {
              // Any exception thrown while getting the client or zapping is logged here and turned
              // into a failed state.
              Log.e("WavlakeZap", "Wavlake zap failed", it)
              // An exception without a message gets the fixed text, so the failed state always
              // carries one.
              ZapFailed(it.message ?: "Crypto, wallet, or network setup failed")
          }
          zapState.value = completion }
}
