package app.nostr

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Manages connections to multiple Nostr relays.
 *
 * This class handles the lifecycle of WebSocket connections, exposes a shared
 * stream of the events received from all relays, and keeps the connection state
 * of each relay.
 */
class RelayPool(context: Context, private val keys: IdentityStore) {

    /**
     * Represents the connection state of a single relay.
     *
     * @property url The WebSocket URL of the relay.
     * @property connected True if the socket is currently open.
     */
    data class RelayInfo(val url: String, val connected: Boolean)

    private val prefs = context.getSharedPreferences("nostr_settings", Context.MODE_PRIVATE)
    /**
     * A read timeout of zero keeps idle sockets open indefinitely, while 30-second pings keep them
     * alive.
     */
    private val client = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).connectTimeout(10, TimeUnit.SECONDS).readTimeout(0, TimeUnit.MILLISECONDS).build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val defaultRelays = listOf(
        "wss://relay.wavlake.com",
        "wss://relay.damus.io",
        "wss://relay.primal.net",
        "wss://nos.lol"
    )

    @JvmField internal val relays = ConcurrentHashMap<String, RelayClient>()
    @JvmField internal val connectionState = MutableStateFlow<List<RelayInfo>>(emptyList())
    /**
     * With no replay, only active collectors see an event; the 512-slot buffer lets emitters run
     * ahead of slow collectors before suspending.
     */
    @JvmField internal val eventFlow = MutableSharedFlow<NostrEvent>(extraBufferCapacity = 512)
    @Volatile private var started = false

    /**
     * Starts the connection lifecycle if not already started.
     * Creates a [RelayClient] for each URL in [loadRelayUrls].
     * Launches coroutines to collect status and message flows from each client,
     * then publishes every relay as not yet connected.
     */
    fun start() {
        // The unlocked check skips locking once started; the second check inside the lock keeps
        // concurrent callers from creating duplicate clients.
        if (started) return
        synchronized(this) {
            if (started) return
            started = true
            loadRelayUrls().forEach { url ->
                val relay = RelayClient(url, client)
                relays[url] = relay
                // Collectors are launched before connecting so that early status updates and
                // messages are not missed.
                scope.launch { RelayStatusCollector(relay, this@RelayPool).collect() }
                scope.launch { RelayMessageCollector(relay, this@RelayPool).collect() }
                relay.connect()
            }
            // Every relay is listed as disconnected here; updates for URLs missing from this list
            // are dropped by updateRelayState.
            connectionState.value = relays.map { RelayInfo(it.key, connected = false) }
        }
    }

    /**
     * Loads the list of relay URLs to connect to.
     * Prioritizes the configured relays in SharedPrefs, falling back to defaults if none are set.
     * Ensures wss://relay.wavlake.com is always included.
     *
     * @return A distinct list of relay WebSocket URLs.
     */
    private fun loadRelayUrls(): List<String> {
        // Stored as one URL per line; blank lines are ignored, so an empty or whitespace-only
        // value falls back to the defaults.
        val configured = prefs.getString("relays", null)?.split("\n")?.filter { it.isNotBlank() }
        val base = if (!configured.isNullOrEmpty()) configured else defaultRelays
        // The wavlake relay is always included and comes first
        return (listOf("wss://relay.wavlake.com") + base).distinct()
    }

    /**
     * Enables or disables the relay pool connections.
     * Disabling closes all active connections and resets the started state.
     *
     * @param value True to enable connections, false to disable them.
     */
    fun setEnabled(value: Boolean) {
        prefs.edit().putBoolean("enabled", value).apply()
        if (value) start() else {
            relays.values.forEach { it.close() }
            // Clients stay in the map, so a later start overwrites each entry with a new client
            // for the same URL.
            started = false
        }
    }

    /**
     * Replaces the stored state of the relay with the same URL.
     *
     * @param info The new connection state.
     */
    internal fun updateRelayState(info: RelayInfo) {
        // Leaves the list unchanged if no entry has this URL.
        connectionState.value = connectionState.value.map { if (it.url == info.url) info else it }
    }

    /**
     * Emits an incoming Nostr event to the shared flow.
     *
     * @param ev The received [NostrEvent].
     */
    internal suspend fun emitEvent(ev: NostrEvent) {
        eventFlow.emit(ev)
    }

    /**
     * Starts the pool and waits for the Zap Receipt referencing [reqId] on [subId].
     * A timeout or any other failure is ignored.
     *
     * @param subId Subscription ID.
     * @param reqId The Zap Request ID being awaited.
     * @param timeoutMs Timeout in milliseconds.
     */
    suspend fun requestReceiptById(subId: String, reqId: String, timeoutMs: Long) {
        start()
        // Returns normally whether or not the receipt arrives, and gives the receipt itself to no
        // one.
        runCatching {
            withTimeout(timeoutMs) {
                EventAwaiter(this@RelayPool, subId, reqId).await()
            }
        }
    }
}
