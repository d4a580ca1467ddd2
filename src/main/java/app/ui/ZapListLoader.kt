package app.ui

import androidx.compose.runtime.MutableState

private class ZapListLoader(
  private val viewModel: DiscoverViewModel,
  private val scope: String,
  private val data: String,
  private val relays: MutableState<Boolean>,
  private val result: MutableState<List<*>>,
) {
  /**
   * The flag stays true for the whole load, so the UI can show progress meanwhile.
   */
  private suspend fun run() { relays.value = true
        try {
            result.value = viewModel.repository.loadZaps(scope, data, emptyList())
        } finally {
            // This line runs even if loadZaps throws, so the flag is reset.
            relays.value = false
        } }
}
