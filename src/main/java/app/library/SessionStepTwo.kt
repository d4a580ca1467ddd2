package app.library

/** Collects one of the playback manager's state flows into the view model. */
class SessionStepTwo(private val owner: PlayerViewModel) {
    suspend operator fun invoke() {
        // Index 2 tells the shared collector which flow the states come from.
        owner.playbackManager.sessionStepTwoFlow.collect(PlaybackStateCollector(owner, 2))
    }
}
