// Stand-in for Nostr relays (NIP-01 over websocket): relay.wavlake.com, relay.damus.io,
// relay.primal.net, nos.lol. Each host keeps its own store. EVENT is answered with OK after the
// id and Schnorr signature are checked; REQ is answered from the stored events that match its
// filters, then EOSE, and stays open for live events; CLOSE ends a subscription. In-process
// services (the NWC wallet) can take part through publish() and listen().
package com.branolix.stubs

import fr.acinq.secp256k1.Secp256k1
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class NostrRelayStub(vararg val hosts: String = arrayOf("relay.wavlake.com", "relay.damus.io", "relay.primal.net", "nos.lol")) {
    private class Sub(val filters: List<JSONObject>, val deliver: (JSONObject) -> Unit)

    private val stores = hosts.associateWith { CopyOnWriteArrayList<JSONObject>() }
    private val subs = hosts.associateWith { ConcurrentHashMap<Any, Sub>() }

    /** The events [host] accepted, oldest first. */
    fun stored(host: String): List<JSONObject> = stores.getValue(host).toList()

    fun registerOn(stubHost: StubHost): StubHost {
        hosts.forEach { host -> stubHost.register(host) { MockResponse().withWebSocketUpgrade(connection(host)) } }
        return stubHost
    }

    /** Accepts [event] on [host] as if a client sent it; returns the OK verdict. */
    fun publish(host: String, event: JSONObject): Boolean {
        if (!StubNostr.verifyEvent(event)) return false
        // Every event is stored and delivered, even a repeat of a held id or one of an ephemeral
        // kind (20000 to 29999, such as NWC's 23194 and 23195); under NIP-01, relays need not
        // store ephemeral events, keep only the newest replaceable event and answer a repeat with
        // a duplicate: OK.
        stores.getValue(host).add(event)
        subs.getValue(host).values.forEach { s -> if (s.filters.any { matches(it, event) }) s.deliver(event) }
        return true
    }

    /** Opens a subscription on [host] for an in-process service. */
    fun listen(host: String, filter: JSONObject, onEvent: (JSONObject) -> Unit) {
        subs.getValue(host)[Any()] = Sub(listOf(filter), onEvent)
    }

    private fun connection(host: String) = object : WebSocketListener() {
        val mine = mutableSetOf<Any>()

        override fun onMessage(webSocket: WebSocket, text: String) {
            val msg = JSONArray(text)
            when (msg.getString(0)) {
                "EVENT" -> {
                    val event = msg.getJSONObject(1)
                    val ok = publish(host, event)
                    webSocket.send(JSONArray().put("OK").put(event.optString("id")).put(ok).put(if (ok) "" else "invalid: bad id or signature").toString())
                }
                "REQ" -> {
                    val subId = msg.getString(1)
                    val filters = (2 until msg.length()).map { msg.getJSONObject(it) }
                    val key = webSocket to subId
                    // The stored matches go first, newest first within each filter's limit.
                    val past = filters.flatMap { f ->
                        stores.getValue(host).filter { matches(f, it) }.sortedByDescending { it.getLong("created_at") }
                            .let { l -> if (f.has("limit")) l.take(f.getInt("limit")) else l }
                    }.distinctBy { it.getString("id") }
                    past.forEach { webSocket.send(JSONArray().put("EVENT").put(subId).put(it).toString()) }
                    webSocket.send(JSONArray().put("EOSE").put(subId).toString())
                    subs.getValue(host)[key] = Sub(filters) { e -> webSocket.send(JSONArray().put("EVENT").put(subId).put(e).toString()) }
                    mine += key
                }
                "CLOSE" -> subs.getValue(host).remove(webSocket to msg.getString(1))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            mine.forEach { subs.getValue(host).remove(it) }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            mine.forEach { subs.getValue(host).remove(it) }
        }
    }

    private fun matches(f: JSONObject, e: JSONObject): Boolean {
        fun anyOf(key: String, value: Any): Boolean =
            !f.has(key) || (0 until f.getJSONArray(key).length()).any { f.getJSONArray(key).get(it).toString() == value.toString() }
        if (!anyOf("ids", e.getString("id")) || !anyOf("authors", e.getString("pubkey")) || !anyOf("kinds", e.getInt("kind"))) return false
        if (f.has("since") && e.getLong("created_at") < f.getLong("since")) return false
        if (f.has("until") && e.getLong("created_at") > f.getLong("until")) return false
        val tags = e.getJSONArray("tags").let { t -> (0 until t.length()).map { t.getJSONArray(it) } }
        // Any filter key starting with # is read as a tag filter here, while NIP-01 defines tag
        // filters for single-letter tag names.
        return f.keys().asSequence().filter { it.startsWith("#") }.all { key ->
            val wanted = f.getJSONArray(key).let { w -> (0 until w.length()).map { w.getString(it) } }
            tags.any { it.length() > 1 && it.getString(0) == key.substring(1) && it.getString(1) in wanted }
        }
    }
}

// ---- NIP-01 event arithmetic, kept apart from the app's own code ----
object StubNostr {

    /** The NIP-01 serialization [0,pubkey,created_at,kind,tags,content] with its escaping rules. */
    fun canonicalEvent(e: JSONObject): String {
        fun q(s: String) = buildString {
            append('"')
            for (c in s) when (c) {
                '"' -> append("\\\""); '\\' -> append("\\\\"); '\n' -> append("\\n"); '\r' -> append("\\r")
                '\t' -> append("\\t"); '\b' -> append("\\b"); '\u000c' -> append("\\f")
                else -> if (c < ' ') append("\\u%04x".format(c.code)) else append(c)
            }
            append('"')
        }
        val tags = e.getJSONArray("tags").let { t ->
            (0 until t.length()).joinToString(",", "[", "]") { i ->
                t.getJSONArray(i).let { tag -> (0 until tag.length()).joinToString(",", "[", "]") { q(tag.getString(it)) } }
            }
        }
        return "[0,${q(e.getString("pubkey"))},${e.getLong("created_at")},${e.getInt("kind")},$tags,${q(e.getString("content"))}]"
    }

    fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
    fun unhex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    fun sha256(s: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(s.toByteArray(Charsets.UTF_8))
    fun xOnlyPubkey(secret: ByteArray) = hex(Secp256k1.get().pubkeyCreate(secret).copyOfRange(1, 33))

    fun verifyEvent(e: JSONObject): Boolean = runCatching {
        val id = sha256(canonicalEvent(e))
        hex(id) == e.getString("id") && Secp256k1.get().verifySchnorr(unhex(e.getString("sig")), id, unhex(e.getString("pubkey")))
    }.getOrDefault(false)

    /** Builds and signs an event as the holder of [secret]. */
    fun signedEvent(secret: ByteArray, kind: Int, content: String, tags: List<List<String>>): JSONObject {
        val e = JSONObject().put("pubkey", xOnlyPubkey(secret)).put("created_at", System.currentTimeMillis() / 1000)
            .put("kind", kind).put("tags", JSONArray(tags.map { JSONArray(it) })).put("content", content)
        val id = sha256(canonicalEvent(e))
        return e.put("id", hex(id)).put("sig", hex(Secp256k1.get().signSchnorr(id, secret, null)))
    }

}
