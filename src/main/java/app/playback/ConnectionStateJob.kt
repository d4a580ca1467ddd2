/*
 * Shows a save result on the playback button, then returns it to idle after three seconds unless
 * another state replaced it.
 */
package app.playback

import app.library.save.SaveResult
import kotlinx.coroutines.delay

internal suspend fun StreamPlayer.connectionStateJob(result: SaveResult) {
    streamStatus = result
    if (result.success) {
        setPlaybackState(ButtonContents.SUCCESS, result)
    } else {
        setPlaybackState(ButtonContents.ERROR, result)
    }
    delay(3000)
    if (errorState == ButtonContents.SUCCESS || errorState == ButtonContents.ERROR) {
        setPlaybackState(ButtonContents.IDLE, null)
    }
}
