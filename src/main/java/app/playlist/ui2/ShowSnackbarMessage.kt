/*
 * Shows the pending UI message in a snackbar, then clears it.
 */
package app.playlist.ui2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

suspend fun ShowSnackbarMessage(
    uiState: State<PlaylistManagerUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: PlaylistManagerViewModel
) {
    // With no message set, nothing is shown or cleared.
    val message = uiState.value.message ?: return
    snackbarHostState.showSnackbar(message)
    // Runs only after showSnackbar returns.
    viewModel.uiState.update { it.copy(message = null) }
}
