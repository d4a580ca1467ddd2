package app.nostr

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Waits for the given delay, then cancels [job] and closes every listed
 * subscription, ignoring failures while closing.
 */
class SubscriptionCloser(
    private val delayMillis: Long,
    private val job: Job,
    private val subscriptions: ArrayList<Pair<RelayClient, String>>
) {
    suspend fun run() {
        // The job is cancelled only after the full delay, and every subscription is closed even if
        // one close throws.
        delay(delayMillis)
        // Cancelling first stops the job from consuming events while its subscriptions are being
        // closed.
        job.cancel()
        subscriptions.forEach { (conn, id) -> runCatching { conn.closeSubscription(id) } }
    }
}
