/*
 * For snapshots of phase 3 or 4, consumes queued candidates whose key matches the awaited
 * snapshot. A first pass picks a queue from the host flag and the viewport, then gates one
 * consumption on time gap, distance and the host callback. A second pass drains further matches
 * from the Initial queue.
 */
package app.playback.sync

internal class SegmentAwaiter(private val host: ButtonContents) {
    suspend fun run(session: PlaybackSession) {
        val snapshot = FlowStateHelper.awaitSnapshot(session, allowNotReady = true, desiredPhase = PlaybackPhase.Initial)
        // Only pointer types 3 and 4 are handled
        if (!PhaseMatcher.matches(snapshot.phase, 3) &&
            !PhaseMatcher.matches(snapshot.phase, 4)
        ) {
            return
        }

        // Bounds are half-open, so x equal to width or y equal to height counts as outside.
        val inViewport = DurationUtils.x(snapshot.position) >= 0f &&
            DurationUtils.x(snapshot.position) < session.viewport.width &&
            DurationUtils.y(snapshot.position) >= 0f &&
            DurationUtils.y(snapshot.position) < session.viewport.height
        var phase = if (host.f0 || inViewport) PlaybackPhase.Initial else PlaybackPhase.Main
        var queue = session.queueFor(phase)

        while (true) {
            var match = queue.items.firstOrNull { candidate ->
                !candidate.isConsumed() &&
                    SnapshotMatcher.matches(candidate.key, snapshot.key) &&
                    candidate.active
            }
            if (match != null) {
                val timeDelta = match.time - snapshot.time
                // With minSpan 300, a gap of 100 keeps re-polling while distance stays at or under
                // maxDistance, and a farther match passes on. A gap of 300 or more ends the run
                // with nothing consumed.
                if (timeDelta < session.settings().minSpan()) {
                    val distance = DurationUtils.length(DurationUtils.minus(match.position, snapshot.position))
                    if (!(distance > session.settings().maxDistance())) {
                        // Still within the allowed span and distance: keep waiting
                        queue = session.queueFor(phase)
                        continue
                    }
                } else {
                    match = null
                }
            }
            if (match == null) {
                return
            }
            // The host callback can veto, and a false result consumes nothing.
            if (host.e0.invoke() == false) {
                return
            }
            match.consume()
            phase = PlaybackPhase.Initial
            queue = session.queueFor(phase)
            break
        }

        // Drains every remaining matching, active candidate, re-reading the Initial queue after
        // each consume.
        while (true) {
            val match = queue.items.firstOrNull { candidate ->
                !candidate.isConsumed() &&
                    SnapshotMatcher.matches(candidate.key, snapshot.key) &&
                    candidate.active
            } ?: break
            match.consume()
            queue = session.queueFor(PlaybackPhase.Initial)
        }
    }
}
