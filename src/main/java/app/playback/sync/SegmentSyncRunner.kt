/*
 * For each session collected from the request, runs a fresh SegmentAwaiter bound to the same host.
 */
package app.playback.sync

internal class SegmentSyncRunner(private val host: ButtonContents) {
    suspend fun run(request: SessionRequest) {
        FlowRunner.collectInScope(request) { session ->
            SegmentAwaiter(host).run(session)
        }
    }
}
