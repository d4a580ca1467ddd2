/*
 * Builds one PlaylistPollerJob and runs it inside awaitEachGesture, so every new gesture in the
 * pointer input scope repeats the long-press tracking for the same entry.
 */
package app.playlist.ui

import android.os.Handler
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.branolix.data.local.entity.PlaylistEntity

internal class LaunchPollerJob(
    private val entryIndex: Int,
    private val handler: Handler,
    private val playlistsFlow: State<List<PlaylistEntity>>,
    private val savedSongsFlow: State<*>
) {
    suspend fun run(request: PointerInputScope) {
        val job = PlaylistPollerJob(entryIndex, handler, playlistsFlow, savedSongsFlow)
        request.awaitEachGesture { job.run(this) }
    }
}
