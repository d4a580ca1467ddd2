/*
 * Suspends until the pool's shared event flow yields a kind-0 event on the subscription whose
 * first "d=" tag names the event's own pubkey, then stores it in the sink.
 */
package app.nostr

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Waits for the first pool event matching [subscriptionId] and stores it
 * in [sink].
 */
class SubscriptionForwarder(
    private val pool: RelayPool,
    private val subscriptionId: String,
    private val sink: MutableStateFlow<NostrEvent?>
) {
    suspend fun run() {
        pool.eventFlow.first { ev ->
            if (ev.subId == subscriptionId && ev.kind == 0L && ev.tags.firstOrNull { it.startsWith("d=") } != null) {
                val target = ev.tags.first { it.startsWith("d=") }
                // Dropping the two-character prefix means a tag "d=abc" matches only pubkey "abc".
                val targetPub = target.substring(2)
                return@first ev.pubkey == targetPub
            }
            false
        }.also { sink.value = it }
    }
}
