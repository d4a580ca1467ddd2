package com.branolix.payments

import org.json.JSONException

/**
 * A pluggable Lightning payment backend.
 */
interface PaymentProvider {
    /** Short id of this provider, recorded as the payment method. */
    val id: String

    /** True when this provider has enough configuration to actually pay. */
    val isConfigured: Boolean

    /** Create a bolt11 invoice for [sats]; [memo] is shown to the receiving wallet. */
    @Throws(JSONException::class)
    suspend fun createInvoice(sats: Long, memo: String): PaymentResult

    /** Pay a bolt11 invoice [bolt11] for [sats]. */
    @Throws(JSONException::class)
    suspend fun payInvoice(bolt11: String, sats: Long): PaymentResult

    /**
     * Resolve a Lightning Address to a bolt11 invoice for [sats] and pay it.
     */
    @Throws(JSONException::class)
    suspend fun payLightningAddress(address: String, sats: Long, memo: String): PaymentResult
}
