/*
 * Snaps the animatable to tick zero, schedules a zero-delay update and publishes false.
 */
package app.featured.sync

class ImmediateStateReset internal constructor(
    private val owner: FeaturedTrackStore,
) {
    suspend operator fun invoke() {
        owner.animatable.snapTo(Tick(0L))
        owner.scheduleUpdate(0L)
        owner.publish(false)
    }
}
