/*
 * Waits for the first non-null profile event for the pubkey and returns its lud16 value.
 */
package app.nostr.feed

import kotlinx.coroutines.flow.first
import org.json.JSONObject

class Lud16Lookup(
    private val repository: WavlakeRepository,
    private val pubkeyHex: String,
) {
    suspend fun lookup(): String? {
        val event = repository.nostr.requestProfile(pubkeyHex)
            .first { it != null }
            ?.let { ev ->
                parse(profileEvent = ev.content)
            }

        return event
    }

    private fun parse(profileEvent: String): String? {
        // The result is null for invalid JSON and for a lud16 field that is missing or blank,
        // since optString returns an empty string then.
        return runCatching {
            val obj = JSONObject(profileEvent)
            obj.optString("lud16").takeIf { it.isNotBlank() }
        }.getOrNull()
    }
}
