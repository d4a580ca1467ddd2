/*
 * Searches directory stations for a query and moves pickState from Loading to Success or Error;
 * queries shorter than two characters after trimming go straight to Empty.
 */
package app.playlist.ui3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DirectorySearchAction(
    query: String,
    viewModel: StationsViewModel
) {
    val trimmed = query.trim()
    if (trimmed.length < 2) {
        viewModel.pickState.value = DirectorySearchResult.Empty
        return
    }
    viewModel.pickState.value = DirectorySearchResult.Loading
    try {
        // The repository call runs on the IO dispatcher.
        val results = withContext(Dispatchers.IO) {
            viewModel.stationRepository.searchDirectoryStations(trimmed)
        }
        viewModel.pickState.value = DirectorySearchResult.Success(results)
    } catch (e: Exception) {
        // A fixed text is used when the exception carries no message.
        viewModel.pickState.value = DirectorySearchResult.Error(e.message ?: "Directory search failed")
    }
}
