/*
 * Shows the pending message, if there is one, as a snackbar. showSnackbar suspends until the
 * snackbar is dismissed, so the view model's status message is cleared only afterwards.
 */
package app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

private class ZapSheetSubmitter(
  private val message: MutableState<String?>,
  private val snackbarHostState: SnackbarHostState,
  private val viewModel: DiscoverViewModel,
) {
  private suspend fun run() { val value = message.value
                if (value != null) {
                    snackbarHostState.showSnackbar(value)
                    viewModel.statusMessage.value = null
                } }
}
