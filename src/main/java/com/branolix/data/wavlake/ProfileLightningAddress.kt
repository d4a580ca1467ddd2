package com.branolix.data.wavlake

import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONObject

/**
 * Reads the lud16 lightning address from the first Nostr profile event for [hex].
 */
internal suspend fun WavlakeRepository.profileLightningAddress(hex: String): String? {
    // Only the first non-null profile emission is read; no profile yields null.
    val json = nostr.getProfile(hex).firstOrNull { it != null }?.content ?: return null
    // Malformed JSON yields null instead of throwing; a missing or blank lud16 also yields null.
    return runCatching {
        JSONObject(json).optString("lud16").takeIf { it.isNotBlank() }
    }.getOrNull()
}
