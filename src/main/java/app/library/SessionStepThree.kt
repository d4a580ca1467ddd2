package app.library

/** Collects one of the playback manager's state flows into the view model. */
class SessionStepThree(private val owner: PlayerViewModel) {
    suspend operator fun invoke() {
        // Index 3 tells the shared collector which flow the states come from.
        owner.playbackManager.sessionStepThreeFlow.collect(PlaybackStateCollector(owner, 3))
    }
}
