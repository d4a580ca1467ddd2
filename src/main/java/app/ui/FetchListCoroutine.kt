/*
 * Loads a track page for a query into the view model, setting the loading flag around the fetch
 * and replacing any failure with an empty list.
 */
package app.ui

internal class FetchListCoroutine(private val viewModel: SearchViewModel, private val query: String) {
    suspend operator fun invoke() {
        viewModel.loadingState.value = true
        viewModel.loadError.value = null
        try {
            val page = viewModel.trackRepository.fetchTrackPage(query)
            viewModel.tracks.value = page
        } catch (_: Throwable) {
            viewModel.tracks.value = emptyList()
        }
        viewModel.loadingState.value = false
    }
}
