package com.branolix.payments

/**
 * One tip attempt, kept in memory for the tip history.
 */
data class PaymentRecord(
    val timestampMs: Long,
    val artist: String,
    val track: String?,
    val sats: Long,
    val method: String, // provider id
    val success: Boolean,
    val detail: String?, // invoice preview when an invoice was created, error reason for failure
)
