package com.branolix.payments

/**
 * Payment outcome: success, a created invoice, or why it failed.
 */
sealed interface PaymentResult {
    /** Paid successfully. */
    data object Paid : PaymentResult

    /** Only an invoice was created: show bolt11 + optional address. */
    data class InvoiceCreated(val bolt11: String, val lightningAddress: String?) : PaymentResult

    /**
     * Could not pay. [reason] is internal/diagnostic detail; [userFacing]
     * is copy safe to show to the user.
     */
    data class Failed(val reason: String, val userFacing: String) : PaymentResult
}
