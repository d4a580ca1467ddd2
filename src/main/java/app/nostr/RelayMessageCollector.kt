package app.nostr

/**
 * Collects the events received by a relay and re-emits them on the pool's
 * shared event flow.
 */
class RelayMessageCollector(
    private val relay: RelayClient,
    private val pool: RelayPool
) {
    suspend fun collect() {
        // Suspends for as long as the message flow runs; emitting waits when the pool's buffer is
        // full.
        relay.messageChannel.collect { pool.emitEvent(it) }
    }
}
