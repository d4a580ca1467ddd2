/*
 * Runs one update pass. The release check and the download run on the IO dispatcher, and the
 * status writes happen on the calling context, so status moves to up_to_date, downloading then
 * ready, or to an error string.
 */
package app.download

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import update.LatestRelease
import update.UpdateManager

/**
 * Looks for a newer release and, if there is one, downloads it and hands the
 * file to [UpdateManager.install].
 *
 * [modelState] carries the status (`up_to_date` / `downloading` / `ready` /
 * `error: ...`), [dlState] holds the release being downloaded, and [progress]
 * feeds the progress bar (a negative value means indeterminate).
 */
internal class ModelDownloadTask(
    private val appContext: Context,
    private val modelState: MutableState<String>,
    private val dlState: MutableState<LatestRelease?>,
    private val progress: MutableFloatState,
) {
    suspend operator fun invoke() {
        try {
            val release = withContext(Dispatchers.IO) {
               UpdateManager.check()
            }
            // A null release means nothing newer is available, so only the status changes and
            // dlState and progress keep their old values.
            if (release == null) {
                modelState.value = "up_to_date"
                return
            }
            dlState.value = release
            modelState.value = "downloading"
            // Progress starts at -1, which shows an indeterminate bar until the download's
            // callback reports its first value.
            progress.floatValue = -1f
            val apk = withContext(Dispatchers.IO) {
                UpdateManager.download(appContext, release.downloadUrl) { progress.floatValue = it }
            }
            // ready is set before install runs, so if install throws, the catch replaces it with
            // an error message.
            modelState.value = "ready"
            UpdateManager.install(appContext, apk)
        } catch (e: Exception) {
            // Exceptions from check, download or install all land here, and a null message falls
            // back to "download failed".
            modelState.value = "error: " + (e.message ?: "download failed")
        }
    }
}
