/*
 * Keeps one pool of relay connections keyed by URL, merges the events every relay receives into a
 * single shared flow, and sends signed events and subscription filters to each pooled relay.
 * ensureConnected() builds the pool once under a started flag; setEnabled() and setRelays() close
 * connections and clear that flag so the next call rebuilds the pool. Publishing signs through
 * NostrKeys and hands the result to each pooled connection. query() and getProfile() subscribe on
 * each relay, read matches from the merged flow, and after a timeout cancel their reader and
 * unsubscribe.
 */
package com.branolix.nostr

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Nostr client. Connects to the configured relays, merges their events into one
 * stream and publishes signed events to all of them.
 */
@Singleton
class NostrService @Inject constructor(
    @ApplicationContext context: Context,
    private val keys: NostrKeys,
) {
    /**
     * Holds "enabled" and "relays"; the relay list is stored as one newline-joined string.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("nostr_settings", Context.MODE_PRIVATE)

    /**
     * Shared by every relay connection; a read timeout of 0 turns OkHttp's read timeout off, so an
     * idle socket stays open while pings go out every 30 seconds.
     */
    private val client = OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    /**
     * SupervisorJob keeps one failed collector from cancelling the others launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val defaultRelays = listOf(
        "wss://relay.wavlake.com",
        "wss://relay.damus.io",
        "wss://relay.primal.net",
        "wss://nos.lol",
    )

    /**
     * Concurrent map because publish, query and the reset paths iterate or replace it from
     * different threads.
     */
    private val relays = ConcurrentHashMap<String, RelayConnection>()
    private val _relayStates = MutableStateFlow<List<RelayInfo>>(emptyList())
    val relayStates: StateFlow<List<RelayInfo>> = _relayStates.asStateFlow()

    /**
     * With no replay, a collector sees only events emitted after it starts. Once the 512 extra
     * slots are full, emit suspends the forwarding relay's collector until slow subscribers catch
     * up.
     */
    private val merged = MutableSharedFlow<NostrEvent>(replay = 0, extraBufferCapacity = 512)
    val events: SharedFlow<NostrEvent> get() = merged

    /**
     * Volatile so the unsynchronized fast path in ensureConnected() sees a write made inside the
     * lock or by a reset.
     */
    @Volatile private var started = false

    /** Configurable relay list. ensureConnected() uses this before first connect. */
    private fun getRelayUrls(): List<String> {
        val raw = prefs.getString("relays", null)?.split("\n")?.filter { it.isNotBlank() }
        val base = if (raw.isNullOrEmpty()) defaultRelays else raw
        // The wavlake relay always comes first; distinct() removes its second copy, so the
        // defaults give four URLs, not five.
        return (listOf("wss://relay.wavlake.com") + base).distinct()
    }

    fun ensureConnected() {
        // A relay whose socket failed or was closed connects again; connect() skips a held socket.
        if (started) { relays.values.forEach { it.connect() }; return }
        // Second check inside the lock stops two racing callers from both building the pool.
        synchronized(this) {
            if (started) return
            started = true
            // Every relay is listed as not yet connected before its state collector can update it.
            _relayStates.value = getRelayUrls().map { RelayInfo(it, false) }
            getRelayUrls().forEach { url ->
                val r = RelayConnection(url, client)
                relays[url] = r
                // Only this relay's entry changes, and only while this connection is the pool's one
                // for its URL (a closed one may still report its end).
                scope.launch { r.state.collect { st -> if (relays[url] === r) _relayStates.update { l -> l.map { if (it.url == url) RelayInfo(url, st is RelayConnection.State.Connected) else it } } } }
                // Forwards this relay's events into the merged flow; duplicates from several
                // relays are not filtered here.
                scope.launch { r.events.collect { merged.emit(it) } }
                r.connect()
            }
        }
    }

    /**
     * True only when the switch is on and NostrKeys has an identity.
     */
    val enabled: Boolean
        get() = prefs.getBoolean("enabled", false) && keys.hasIdentity

    fun setEnabled(on: Boolean) {
        prefs.edit().putBoolean("enabled", on).apply()
        // Disabling closes connections but leaves them in the map; the next ensureConnected()
        // replaces each entry with a new connection for the same URL.
        if (on) ensureConnected() else { relays.values.forEach { it.close() }; started = false }
    }

    /** Returns the current relay URL list. */
    fun relaysConfig(): List<String> = getRelayUrls()

    /** Sets a custom relay list (overrides defaults). Pass empty to use defaults. */
    fun setRelays(list: List<String>) {
        // An empty list stores "", which getRelayUrls() reads as no custom list and falls back to
        // the defaults.
        prefs.edit().putString("relays", list.filter { it.isNotBlank() }.joinToString("\n")).apply()
        // The map is cleared so the rebuild uses only the new URLs.
        relays.values.forEach { it.close() }
        relays.clear()
        started = false
        if (enabled) ensureConnected()
    }

    /**
     * Low-level publish: ensures connection and publishes a pre-built signed event to all relays.
     */
    fun publishRaw(event: NostrEvent) {
        // Connects even when the service is disabled; nothing here checks enabled.
        ensureConnected()
        relays.values.forEach { it.publish(event) }
    }

    /** Waits up to [timeoutMs] for a kind-9735 zap receipt with `e`=[requestId] and `pubkey`=[targetPubkey]. */
    suspend fun waitForZapReceipt(requestId: String, targetPubkey: String, timeoutMs: Long) {
        ensureConnected()
        // runCatching absorbs the timeout, so this returns normally whether or not a receipt
        // arrived.
        runCatching {
            withTimeout(timeoutMs) {
                events.first { it.kind == 9735 && it.tagValues("e").contains(requestId) && it.pubkey == targetPubkey }
            }
        }
    }

    // ---- Publishing ----

    fun publish(kind: Int, content: String, tags: List<List<String>>): NostrEvent? {
        // Returns null without touching the relays when there is no public key or when signing
        // yields null.
        val pub = keys.pubkey.value ?: return null
        val unsigned = NostrEvent.unsigned(pub, kind, content, tags)
        val signed = unsigned.sign { d -> keys.signDigest(d) } ?: return null
        ensureConnected()
        relays.values.forEach { it.publish(signed) }
        return signed
    }

    /** Kind 0 profile. */
    fun publishProfile(name: String, about: String, pictureUrl: String): NostrEvent? {
        val obj = JSONObject().apply {
            put("name", name); put("about", about)
            // A blank picture URL leaves the key out rather than storing an empty value.
            if (pictureUrl.isNotBlank()) put("picture", pictureUrl)
        }
        return publish(0, obj.toString(), emptyList())
    }

    /** Kind 7 reaction. */
    fun publishReaction(target: NostrEvent, content: String = "+"): NostrEvent? =
        publish(7, content, listOf(listOf("e", target.id), listOf("p", target.pubkey)))

    /** Kind 30440 audio track. */
    @Throws(JSONException::class)
    fun publishTrack(
        dTag: String,
        title: String,
        creator: String,
        enclosureUrl: String,
        mimeType: String = "audio/mpeg",
        durationSec: Long = 0,
    ): NostrEvent? {
        val obj = JSONObject().apply {
            put("title", title)
            put("guid", dTag)
            put("creator", creator)
            put("type", mimeType)
            put("duration", durationSec)
            // Unix time in seconds, stored as a string, while duration stays a number.
            put("published_at", (System.currentTimeMillis() / 1000).toString())
            put("enclosure", enclosureUrl)
            put("version", "0.1")
        }
        // The d tag repeats the guid, so publishing again with the same dTag uses the same d
        // value.
        return publish(30440, obj.toString(), listOf(listOf("d", dTag)))
    }

    // ---- Subscriptions ----

    /** Delivers matching events for [timeoutMs], then closes the subscriptions as getProfile does. */
    fun query(filter: JSONObject, timeoutMs: Long = 6_000, onEvent: (NostrEvent) -> Unit): String {
        ensureConnected()
        // Each relay issues its own subscription id; the pairs are kept so each can be
        // unsubscribed later.
        val handle = relays.values.map { it to it.subscribe(filter) }
        val job = scope.launch {
            val seen = HashSet<String>()
            // The merged flow carries every subscription's events, so each one is checked against
            // this filter again; seen drops copies of the same id from other relays.
            events.collect { e -> if (matchesFilter(filter, e) && seen.add(e.id)) onEvent(e) }
        }
        scope.launch {
            delay(timeoutMs)
            job.cancel()
            handle.forEach { (r, id) -> runCatching { r.unsubscribe(id) } }
        }
        // Returns the first relay's subscription id, or "" when the pool is empty.
        return handle.firstOrNull()?.second ?: ""
    }

    /**
     * A missing key puts no limit on that field, and keys such as limit or since are ignored. For
     * example, {"kinds":[1],"#p":["abc"]} matches a kind-1 event whose p tags include "abc".
     */
    private fun matchesFilter(filter: JSONObject, e: NostrEvent): Boolean {
        fun anyOf(key: String, values: List<String>): Boolean {
            val a = filter.optJSONArray(key) ?: return true
            return (0 until a.length()).any { a.optString(it) in values }
        }
        return anyOf("kinds", listOf(e.kind.toString())) && anyOf("ids", listOf(e.id)) && anyOf("authors", listOf(e.pubkey)) &&
            filter.keys().asSequence().filter { it.startsWith("#") }.all { anyOf(it, e.tagValues(it.substring(1))) }
    }

    /**
     * Returns a StateFlow that starts as null and is set to the first matching profile from any
     * relay, not necessarily the newest one; it stays null if none arrives before the timeout.
     */
    fun getProfile(pubkeyHex: String, timeoutMs: Long = 6_000): Flow<NostrEvent?> {
        val flow = MutableStateFlow<NostrEvent?>(null)
        ensureConnected()
        val filter = JSONObject().apply {
            put("kinds", JSONArray().put(0))
            put("authors", JSONArray().put(pubkeyHex))
            put("limit", 1)
        }
        val subIds = relays.values.map { it to it.subscribe(filter) }
        val job = scope.launch {
            val event = events.first { it.kind == 0 && it.pubkey == pubkeyHex }
            flow.value = event
        }
        scope.launch {
            delay(timeoutMs)
            job.cancel()
            subIds.forEach { (r, id) -> runCatching { r.unsubscribe(id) } }
        }
        return flow
    }

    /** Reads the lud16 lightning address from the first profile event for [hex]. */
    suspend fun resolveLud16(hex: String): String? {
        // Gives up after 6 seconds; the timeout turns the never-completing StateFlow wait into
        // null.
        val json = withTimeoutOrNull(6_000) { getProfile(hex).firstOrNull { it != null } }?.content ?: return null
        return runCatching {
            // Content that is not valid JSON, or a missing or blank lud16, yields null.
            JSONObject(json).optString("lud16").takeIf { it.isNotBlank() }
        }.getOrNull()
    }
}
