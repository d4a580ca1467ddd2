package com.branolix.payments

/**
 * Minimal Lightning Address validation (`user@domain`).
 * This does NOT guarantee the endpoint exists; it only checks the shape of the address.
 */
fun hasValidLightningAddress(lightningAddress: String?): Boolean {
    val v = lightningAddress?.trim().orEmpty()
    if (v.isEmpty()) return false
    // Splitting on every "@" means an address with two or more "@" yields more than two parts and
    // is rejected.
    val parts = v.split("@")
    if (parts.size != 2) return false
    val user = parts[0].trim()
    val domain = parts[1].trim()
    if (user.isEmpty() || domain.isEmpty()) return false
    if (domain.contains(" ")) return false
    if (!domain.contains(".")) return false
    return true
}

fun normalizedLightningAddress(lightningAddress: String?): String? {
    if (!hasValidLightningAddress(lightningAddress)) return null
    // Non-null here because the check above returns false for null, which returns early.
    val parts = lightningAddress!!.trim().split("@")
    return "${parts[0].trim()}@${parts[1].trim()}"
}
