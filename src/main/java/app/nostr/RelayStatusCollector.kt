package app.nostr

/**
 * Collects a relay's status updates and hands them to the pool.
 */
class RelayStatusCollector(
    private val relay: RelayClient,
    private val pool: RelayPool
) {
    suspend fun collect() {
        // Suspends until the relay's status flow completes; each update replaces that relay's
        // entry in the pool state.
        relay.statusChannel.collect { pool.updateRelayState(it) }
    }
}
