package com.branolix.nostr

import fr.acinq.secp256k1.Secp256k1
import java.security.MessageDigest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * A signed Nostr event. The id is expected to be the hex SHA-256 of the canonical
 * serialization of its unsigned part.
 */
data class NostrEvent(
    val id: String,
    val pubkey: String,
    val createdAt: Long,
    val kind: Int,
    val tags: List<List<String>>,
    val content: String,
    val sig: String,
) {
    /**
     * First recomputes the id from the content and rejects any mismatch, then checks the Schnorr
     * signature over the id bytes. Malformed hex or a library error reads as false.
     */
    fun verify(): Boolean = runCatching {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(UnsignedEvent(pubkey, createdAt, kind, tags, content).serialized().toByteArray(Charsets.UTF_8))
        digest.toHex() == id &&
            Secp256k1.get().verifySchnorr(Nip19.decodeHex(sig), digest, Nip19.decodeHex(pubkey))
    }.getOrDefault(false)

    /** Full wire form, including id and sig. */
    fun toJson(): String = CANONICAL.encodeToString(JsonElement.serializer(), buildJsonObject {
        put("id", JsonPrimitive(id))
        put("pubkey", JsonPrimitive(pubkey))
        put("created_at", JsonPrimitive(createdAt))
        put("kind", JsonPrimitive(kind))
        put("tags", buildJsonArray { for (t in tags) add(buildJsonArray { for (s in t) add(JsonPrimitive(s)) }) })
        put("content", JsonPrimitive(content))
        put("sig", JsonPrimitive(sig))
    })

    /** Second elements of every tag named [name], e.g. all "e" ids. */
    fun tagValues(name: String): List<String> =
        tags.filter { it.firstOrNull() == name && it.size > 1 }.map { it[1] }

    companion object {
        /** One shared JSON format for both the id serialization and the wire form. */
        val CANONICAL: Json = Json { ignoreUnknownKeys = true }

        fun unsigned(pubkey: String, kind: Int, content: String, tags: List<List<String>>): UnsignedEvent =
            UnsignedEvent(pubkey, System.currentTimeMillis() / 1000, kind, tags, content)

        /** Parses the wire form; null when a field is missing or of the wrong type. */
        fun fromJson(json: String): NostrEvent? = runCatching {
            val o = CANONICAL.parseToJsonElement(json).jsonObject
            NostrEvent(
                id = o["id"]!!.jsonPrimitive.content,
                pubkey = o["pubkey"]!!.jsonPrimitive.content,
                createdAt = o["created_at"]!!.jsonPrimitive.long,
                kind = o["kind"]!!.jsonPrimitive.int,
                tags = o["tags"]!!.jsonArray.map { t -> t.jsonArray.map { it.jsonPrimitive.content } },
                content = o["content"]!!.jsonPrimitive.content,
                sig = o["sig"]!!.jsonPrimitive.content,
            )
        }.getOrNull()
    }
}
