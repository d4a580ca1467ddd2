/*
 * Detects a long press on one playlist entry within a single gesture. It waits for the first
 * pointer down and schedules a PlaylistEntryHolder on the main Handler after the long-press
 * timeout. It then watches pointer events until the gesture ends the wait, and cancels the
 * scheduled callback.
 */
package app.playlist.ui

import android.os.Handler
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.branolix.data.local.entity.PlaylistEntity

internal class PlaylistPollerJob(
    private val entryIndex: Int,
    private val mainHandler: Handler,
    private val playlistsFlow: State<List<PlaylistEntity>>,
    private val savedSongsFlow: State<*>
) {
    suspend fun run(session: AwaitPointerEventScope) {
        val snapshot = session.awaitFirstDown(false, PointerEventPass.Initial)
        // entryIndex is read as one-based: 1 selects the first playlist.
        val playlist = playlistsFlow.value[entryIndex - 1]
        // The touch slop is a distance in pixels, compared against how far the first pointer has
        // moved from where it went down.
        val lastFraction = session.viewConfiguration.touchSlop

        // The long-press action fires unless the pointer lifts or moves past the touch slop first.
        val delayCallback = PlaylistEntryHolder(playlist, 28, savedSongsFlow)
        mainHandler.removeCallbacks(delayCallback)
        mainHandler.postDelayed(delayCallback, session.viewConfiguration.longPressTimeoutMillis)

        // Events are read in the Initial pass, so this loop sees them before child elements do.
        while (true) {
            val result = session.awaitPointerEvent(PointerEventPass.Initial)
            val match = result.changes.firstOrNull { lastSnapshot ->
                lastSnapshot.id == snapshot.id
            }
            // The loop waits again only while the same pointer is still pressed and has moved no
            // more than the slop. With a slop of 8, a move of (6, 6) is about 8.49 and ends the
            // wait.
            if (match != null && match.pressed) {
                val newFraction = (match.position - snapshot.position).getDistance()
                if (newFraction <= lastFraction) {
                    continue
                }
            }
            break
        }

        // If the timeout has already passed, the callback has run and this removal has no effect.
        mainHandler.removeCallbacks(delayCallback)
    }
}
