/*
 * Merges a source flow with the view model's sort, ascending, multi-select and filter flows
 * through LibraryUiStateBuilder, and passes each combined value to a SongSortUpdater.
 */
package app.playlist.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class CombineStateJob(
    private val flowSource: Flow<*>,
    private val viewModel: LibraryViewModel
) {
    suspend fun run() {
        // combine emits nothing until every input flow has emitted at least once.
        val combined = combine(
            flowSource,
            viewModel.sort,
            viewModel.ascending,
            viewModel.multiSelect,
            viewModel.filter,
            LibraryUiStateBuilder(null)
        )
        combined.collect(SongSortUpdater(viewModel, 0))
    }
}
