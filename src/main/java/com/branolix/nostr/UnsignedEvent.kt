/*
 * Builds the canonical event serialization, hashes it with SHA-256 to get the event id, and passes
 * the digest to a caller-supplied signer to produce a signed NostrEvent.
 */
package com.branolix.nostr

import java.security.MessageDigest
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray

data class UnsignedEvent(
    val pubkey: String,
    val createdAt: Long,
    val kind: Int,
    val tags: List<List<String>>,
    val content: String,
) {
    /**
     * The id covers the array [0, pubkey, createdAt, kind, tags, content], so changing this order
     * or the encoding changes every id.
     */
    fun serialized(): String = NostrEvent.CANONICAL.encodeToString(JsonElement.serializer(), buildJsonArray {
        add(JsonPrimitive(0))
        add(JsonPrimitive(pubkey))
        add(JsonPrimitive(createdAt))
        add(JsonPrimitive(kind))
        add(buildJsonArray { for (t in tags) add(buildJsonArray { for (s in t) add(JsonPrimitive(s)) }) })
        add(JsonPrimitive(content))
    })

    /**
     * Returns null when the signer yields null; otherwise the hex form of the digest becomes the
     * event id.
     */
    fun sign(signer: (ByteArray) -> String?): NostrEvent? {
        val digest = MessageDigest.getInstance("SHA-256").digest(serialized().toByteArray(Charsets.UTF_8))
        val sig = signer(digest) ?: return null
        return NostrEvent(digest.toHex(), pubkey, createdAt, kind, tags, content, sig)
    }
}
