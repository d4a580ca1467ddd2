/*
 * Restarts the same URL's stream after five seconds unless playback ended, is preparing or
 * switched URL.
 */
package app.playback

import android.util.Log
import kotlinx.coroutines.delay

private suspend fun StreamPlayer.icyReaderRestartJob(url: String) {
    delay(5000)
    if (!ended && !preparingFlow.value && currentUrl == url) {
        Log.d("PlaybackManager", "Restarting ICY reader")
        startStream(url)
    }
    watchdogJob = null
}
