/*
 * Feeds each preferences UI state emission into a SongSortUpdater.
 */
package app.playlist.ui

internal class CollectStateJob(
    private val viewModel: LibraryViewModel
) {
    suspend fun run() {
        viewModel.preferences.uiStateFlow.collect(SongSortUpdater(viewModel, 1))
    }
}
