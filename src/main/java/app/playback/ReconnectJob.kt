/*
 * Waits delayMs, then reconnects to url on the main thread unless the URL changed, playback ended
 * or is preparing.
 */
package app.playback

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun StreamPlayer.reconnectJob(delayMs: Long, url: String) {
    delay(delayMs)
    if (currentUrl != url || ended || preparingFlow.value) {
        urlJob = null
        return
    }
    urlJob = null
    try {
        withContext(Dispatchers.Main) { reconnectAction(url) }
    } catch (e: Exception) {
        // Failures are only logged, and the job ends without retrying.
        Log.w("PlaybackManager", "Reconnect failed", e)
    }
}
