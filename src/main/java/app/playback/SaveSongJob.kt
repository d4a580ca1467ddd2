/*
 * Saves the stream song with the playlist's metadata and current title, then shows the outcome
 * through connectionStateJob on the main thread.
 */
package app.playback

import android.util.Log
import app.library.save.SaveResult
import app.library.save.StreamCacheFile
import app.library.save.StreamMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StreamPlayer.saveSongJob(song: StreamCacheFile) {
    val result = try {
        saveSongUseCase.saveSong(song, playlistState, playlistState.metadata as StreamMetadata, currentTitle)
    } catch (e: Exception) {
        Log.e("PlaybackManager", "Save failed", e)
        // A thrown save becomes a failed result, with the class name standing in for a null
        // message.
        SaveResult(success = false, error = "Save failed: " + (e.message ?: e::class.java.simpleName))
    }
    withContext(Dispatchers.Main) {
        connectionStateJob(result)
    }
}
