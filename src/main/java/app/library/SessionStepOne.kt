package app.library

/** Collects one of the playback manager's state flows into the view model. */
class SessionStepOne(private val owner: PlayerViewModel) {
    suspend operator fun invoke() {
        // Index 1 tells the shared collector which flow the states come from.
        owner.playbackManager.sessionStepOneFlow.collect(PlaybackStateCollector(owner, 1))
    }
}
