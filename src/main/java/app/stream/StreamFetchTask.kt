/*
 * Runs one fetch of url. It clears the selection and shows a busy state, then fetches on the IO
 * dispatcher. It then either stores the results and refreshes the list or puts a message in
 * selectedStream. loading is cleared in finally, so it ends false even when the fetch throws.
 */
package app.stream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the streams found at [url] and adds them to the library. `loading`
 * drives the busy indicator while the fetch runs off the UI thread.
 */
internal class StreamFetchTask(
    private val state: StreamsViewModel,
    private val url: String,
) {
    suspend operator fun invoke() {
        state.selectedStream.value = null
        state.loading.value = true
        state.filterText.value = "Fetching…"
        try {
            val found = withContext(Dispatchers.IO) {
                state.streamFetcher.fetch(url)
            }
            if (found.isEmpty()) {
                state.filterText.value = ""
                // An empty result is not treated as an error: nothing is added, and the message
                // goes into selectedStream.
                state.selectedStream.value = "No streams found at that URL"
            } else {
                state.streamRepository.add(found)
                // The list is reloaded from the repository instead of appending found, so streams
                // matches the repository's full contents.
                state.streams.value = state.streamRepository.all()
                // Pluralises the count: one result gives "Added 1 stream", three give "Added 3
                // streams".
                state.filterText.value = "Added ${found.size} stream" + if (found.size == 1) "" else "s"
            }
        } catch (e: Exception) {
            state.filterText.value = ""
            state.selectedStream.value = "Couldn't fetch: " + (e.message ?: "unknown error")
        } finally {
            state.loading.value = false
        }
    }
}
