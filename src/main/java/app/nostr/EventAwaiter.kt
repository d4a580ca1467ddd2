package app.nostr

import kotlinx.coroutines.flow.first

/**
 * Waits for the first pool event that is the zap receipt for [eventId]
 * on [subscriptionId].
 */
class EventAwaiter(
    private val pool: RelayPool,
    private val subscriptionId: String,
    private val eventId: String
) {
    /**
     * Suspends until a match arrives; events emitted before collection starts are not replayed,
     * and events whose request does not decode never match.
     */
    suspend fun await(): NostrEvent = pool.eventFlow.first { ev ->
        ev.subId == subscriptionId && ev.isZapReceipt && ZapRequestDecoder.decode(ev)?.id == eventId
    }
}
