package app.library

/** Collects one of the playback manager's state flows into the view model. */
class SessionStepFour(private val owner: PlayerViewModel) {
    suspend operator fun invoke() {
        // Index 4 tells the shared collector which flow the states come from.
        owner.playbackManager.sessionStepFourFlow.collect(PlaybackStateCollector(owner, 4))
    }
}
