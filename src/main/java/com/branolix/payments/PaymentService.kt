package com.branolix.payments

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Routes tips to the first configured [PaymentProvider] and turns provider errors
 * into [PaymentResult.Failed].
 *
 * Provider resolution is lazy (the [providers] lambda runs per call).
 * Order is the caller's preference; the first *configured* provider wins.
 */
class PaymentService(
    private val providers: () -> List<PaymentProvider>,
) {
    private val _history = MutableStateFlow<List<PaymentRecord>>(emptyList())

    /** Most-recent-first tip history (in-memory; see [PaymentRecord]). */
    val history: StateFlow<List<PaymentRecord>> = _history.asStateFlow()

    /** True if any payment backend is currently configured + usable. */
    val hasAnyWallet: Boolean get() = providers().any { it.isConfigured }

    /**
     * Tip [sats] to [lightningAddress]. Once a provider is found, records the attempt
     * to [history] either way and returns the result.
     */
    suspend fun tipArtist(
        lightningAddress: String?,
        sats: Long,
        artistName: String,
        trackTitle: String? = null,
        comment: String? = null,
    ): PaymentResult {
        // These checks return before a provider is chosen, so they are never added to history.
        if (sats <= 0) {
            return PaymentResult.Failed(
                reason = "invalid amount",
                userFacing = "Enter an amount first.",
            )
        }
        if (lightningAddress.isNullOrBlank()) {
            return PaymentResult.Failed(
                reason = "no address",
                userFacing = "$artistName has no Lightning address set.",
            )
        }
        // providers() is called again on every call, so a wallet connected since the last tip is
        // picked up.
        val provider = providers().firstOrNull { it.isConfigured }
            ?: return PaymentResult.Failed(
                reason = "no wallet",
                userFacing = "Connect a wallet first (Settings → Nostr → Bitcoin).",
            )
        // Example: title "Song" gives "Song · via SatsAmp"; a blank title gives just "via
        // SatsAmp". A non-blank comment leads: "Great set · Song · via SatsAmp".
        val memo = listOfNotNull(comment?.takeIf { it.isNotBlank() }, trackTitle?.takeIf { it.isNotBlank() }, "via SatsAmp")
            .joinToString(" · ")
        // runCatching also catches CancellationException, so a cancelled tip is recorded as a
        // failed attempt instead of propagating.
        val result = runCatching {
            provider.payLightningAddress(lightningAddress, sats, memo)
        }.getOrElse { PaymentResult.Failed("provider error: ${it.message}", "Payment failed — try again.") }
        // Failures keep the diagnostic reason, not the user-facing copy; invoices keep only the
        // first 24 characters of the bolt11.
        val preview = when (result) {
            is PaymentResult.Failed -> result.reason
            is PaymentResult.InvoiceCreated -> result.bolt11.take(24)
            else -> null
        }
        val record = PaymentRecord(
            timestampMs = System.currentTimeMillis(),
            artist = artistName,
            track = trackTitle,
            sats = sats,
            method = provider.id,
            success = result is PaymentResult.Paid || result is PaymentResult.InvoiceCreated,
            detail = preview,
        )
        // Read-then-write is not atomic, so concurrent tips finishing together can drop a record.
        _history.value = listOf(record) + _history.value
        return result
    }

    /** Pay a raw bolt11 [bolt11] with the first configured provider. */
    suspend fun payInvoiceDirect(bolt11: String, sats: Long): PaymentResult {
        val provider = providers().firstOrNull { it.isConfigured }
            ?: return PaymentResult.Failed("no wallet", "No wallet connected.")
        return runCatching { provider.payInvoice(bolt11, sats) }
            .getOrElse { PaymentResult.Failed("provider error: ${it.message}", "Payment failed.") }
    }

    /** Create an invoice with the first configured provider. */
    suspend fun createInvoice(sats: Long, memo: String): PaymentResult {
        val provider = providers().firstOrNull { it.isConfigured }
            ?: return PaymentResult.Failed("no wallet", "No wallet connected.")
        return runCatching { provider.createInvoice(sats, memo) }
            .getOrElse { PaymentResult.Failed("provider error: ${it.message}", "Invoice failed.") }
    }
}
