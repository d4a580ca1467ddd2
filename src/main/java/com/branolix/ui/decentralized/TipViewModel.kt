/*
 * Sends Lightning tips through the payment service on the view-model scope and reports each
 * outcome as a status line. It also keeps recently paid addresses in a private "tips" preferences
 * file. A tip normalizes the address, pays, and on success moves the address to the front of the
 * recent list, persists the list and, when an artist id is given, records the address with the
 * Wavlake repository. After every payment attempt, sending is cleared and hasWallet is re-read.
 */
package com.branolix.ui.decentralized

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branolix.data.wavlake.WavlakeRepository
import com.branolix.payments.PaymentResult
import com.branolix.payments.PaymentService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Sends Lightning tips to artists and tracks recently used addresses. */
@HiltViewModel
class TipViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paymentService: PaymentService,
    private val wavlake: WavlakeRepository,
) : ViewModel() {

    private val prefs = context.getSharedPreferences("tips", Context.MODE_PRIVATE)

    /** Last tip status line. */
    val status = MutableStateFlow<String?>(null)
    val sending = MutableStateFlow(false)
    val hasWallet = MutableStateFlow(paymentService.hasAnyWallet)

    /** Recent distinct lightning addresses, newest first. */
    private val _recentAddresses = MutableStateFlow(
        prefs.getString("recent", "")!!.split("\n").filter { it.contains("@") }
    )
    /**
     * The list is loaded once at construction from newline-joined text. Entries without "@" are
     * dropped, so a missing preference yields an empty list.
     */
    val recentAddresses: StateFlow<List<String>> = _recentAddresses.asStateFlow()

    fun tip(address: String, sats: Long, artistName: String, trackTitle: String?, artistId: String? = null, comment: String? = null) {
        val clean = address.trim().removePrefix("lightning:")
        // Validation only checks for "@". On failure the method returns before sending is raised
        // or any payment starts.
        if (!clean.contains("@")) { status.value = "Enter a name@domain Lightning address."; return }
        sending.value = true
        // Clearing the status keeps the previous result from showing while this payment is in
        // flight.
        status.value = null
        viewModelScope.launch {
            val r = paymentService.tipArtist(clean, sats, artistName, trackTitle, comment)
            when (r) {
                is PaymentResult.Paid -> {
                    status.value = "⚡ $sats sats sent to $artistName"
                    // Move this address to the front of the recent list, keeping at most 8.
                    _recentAddresses.value = (listOf(clean) + _recentAddresses.value.filter { it != clean }).distinct().take(8)
                    // The list is joined with "\n" to match the split used at load. apply() writes
                    // asynchronously.
                    prefs.edit().putString("recent", _recentAddresses.value.joinToString("\n")).apply()
                    // Remember the address for this Wavlake artist.
                    if (!artistId.isNullOrBlank()) wavlake.rememberAddress(artistId, clean)
                }
                is PaymentResult.Failed -> status.value = r.userFacing
                else -> status.value = "Invoice created."
            }
            sending.value = false
            // The wallet flag is refreshed after each attempt instead of being kept from
            // construction.
            hasWallet.value = paymentService.hasAnyWallet
        }
    }

    /** Associate a Wavlake artistId with a lightning address. */
    fun rememberArtistAddress(artistId: String, address: String) {
        wavlake.rememberAddress(artistId, address)
    }
}
