/*
 * Applies one delayed update to the owner's animatable. When it is idle, it snaps to the delay and
 * releases the owner's lock. It then animates to a tick combined from the current packed value,
 * publishes false and clears pending.
 */
package app.featured.sync

import kotlinx.coroutines.CancellationException

class DelayedStateUpdate internal constructor(
    private val owner: FeaturedTrackStore,
    private val source: StateSource,
    private val delayMillis: Long,
) {
    suspend operator fun invoke() {
        val flow = owner.animatable
        try {
            // While an animation is running, only a KeyedSource is kept and any other source
            // becomes SavedSongId.
            val target = if (flow.isRunning) {
                if (source is KeyedSource) source else SavedSongId
            } else {
                source
            }

            if (!flow.isRunning) {
                flow.snapTo(Tick(delayMillis))
                owner.lock.release()
            }

            val nextDelay = Tick.combine(flow.current().packed, delayMillis)
            val tick = Tick(nextDelay)
            flow.animateTo(tick, target, ApplyUpdate(nextDelay, owner))
            owner.publish(false)
            owner.pending = false
        } catch (e: CancellationException) {
            // Cancellation ends the update without resetting the owner's state.
        }
    }
}
