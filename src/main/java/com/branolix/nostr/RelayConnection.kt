/*
 * Manages one OkHttp websocket to a Nostr relay. Incoming EVENT frames become verified events on a
 * shared flow, and lifecycle changes go out on a replayed state flow. Subscriptions live in a map
 * that outlasts the socket: each open replays every stored REQ frame, then drains the events that
 * publish could not send. The failure and close callbacks clear the socket reference, so a later
 * connect call opens a fresh socket. Until connect runs, subscribe only registers and publish only
 * queues.
 */
package com.branolix.nostr

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject

/** One websocket to one relay: keeps its own state, subscriptions and outbound queue. */
class RelayConnection(val url: String, private val client: OkHttpClient) {
    sealed interface State {
        data object Connecting : State
        data object Connected : State
        data class Disconnected(val reason: String?) : State
    }

    /**
     * A replay of one means a new collector immediately sees the latest state, and dropping the
     * oldest lets tryEmit always succeed without suspending.
     */
    private val _state = MutableSharedFlow<State>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val state: SharedFlow<State> = _state.asSharedFlow()
    val isConnected get() = socket != null

    /**
     * With no replay, collectors only see events that arrive after they start collecting; up to
     * 256 undelivered events are buffered before the oldest are discarded.
     */
    private val _events = MutableSharedFlow<NostrEvent>(0, 256, BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<NostrEvent> = _events.asSharedFlow()

    /** Active REQ frames, replayed whenever (re)connecting so subscriptions survive drops. */
    private val subs = ConcurrentHashMap<String, JSONArray>()
    /**
     * Produces subscription ids s1, s2 and so on, unique for the lifetime of this connection.
     */
    private val reqCounter = AtomicLong(0)

    /** Outbound frames for a dead socket, flushed on the next successful open (only subscription state is otherwise kept). */
    private val pendingOut = ArrayDeque<String>()

    @Volatile
    private var socket: WebSocket? = null

    fun connect() {
        // Holding a socket, whether still connecting or open, makes this a no-op, so repeated
        // calls don't open duplicate sockets.
        if (socket != null) return
        _state.tryEmit(State.Connecting)
        try {
            val ws = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Log.d(TAG, "connected: $url")
                    _state.tryEmit(State.Connected)
                    // Replay every live subscription, then anything queued while the socket was down.
                    for (sub in subs.values) runCatching { webSocket.send(sub.toString()) }
                    while (pendingOut.isNotEmpty()) webSocket.send(pendingOut.removeFirst())
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    handleFrame(text)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Log.w(TAG, "connection failed: $url: ${t.message}")
                    socket = null
                    _state.tryEmit(State.Disconnected(t.message))
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Log.d(TAG, "closed: $url ($code)")
                    socket = null
                    _state.tryEmit(State.Disconnected(reason))
                }
            })
            socket = ws
        } catch (t: Throwable) {
            _state.tryEmit(State.Disconnected(t.message))
        }
    }

    private fun handleFrame(text: String) {
        runCatching {
            val arr = JSONArray(text)
            // Only EVENT frames carry events, shaped as ["EVENT", subscription id, event]; any
            // other frame, and unparseable JSON caught by runCatching, is ignored.
            if (arr.optString(0) != "EVENT") return
            val event = NostrEvent.fromJson(arr.optString(2)) ?: return
            if (event.verify()) _events.tryEmit(event)
        }
    }

    /** Opens a subscription; it stays registered and is re-sent whenever the socket opens until [unsubscribe] or [close]. */
    fun subscribe(filter: JSONObject): String {
        val id = "s" + reqCounter.incrementAndGet()
        subs[id] = JSONArray().put("REQ").put(id).put(filter)
        val sent = socket?.let { s -> runCatching { s.send(subs[id].toString()) }.getOrDefault(false) } ?: false
        Log.d(TAG, "REQ $id -> $url (immediate=$sent)")
        return id
    }

    fun unsubscribe(id: String) {
        subs.remove(id)
        val close = JSONArray().put("CLOSE").put(id).toString()
        runCatching { socket?.send(close) }
    }

    fun publish(event: NostrEvent) {
        val frame = JSONArray().put("EVENT").put(JSONObject(event.toJson())).toString()
        val sent = socket?.send(frame) ?: false
        // At most 32 frames wait for the next open; once 32 are queued, a further unsent publish
        // is dropped silently.
        if (!sent && pendingOut.size < 32) pendingOut.addLast(frame)
    }

    fun close() {
        subs.clear()
        // Code 1000 is a normal closure; because subs was cleared first, nothing is replayed if
        // connect is called again.
        runCatching { socket?.close(1000, null) }
        socket = null
    }

    companion object {
        private const val TAG = "Relay"
    }
}
