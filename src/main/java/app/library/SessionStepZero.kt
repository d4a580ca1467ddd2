package app.library

/** Collects one of the playback manager's state flows into the view model. */
class SessionStepZero(private val owner: PlayerViewModel) {
    suspend operator fun invoke() {
        // Index 0 tells the shared collector which flow the states come from.
        owner.playbackManager.sessionStepZeroFlow.collect(PlaybackStateCollector(owner, 0))
    }
}
