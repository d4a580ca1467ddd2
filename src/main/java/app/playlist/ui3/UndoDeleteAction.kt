/*
 * Shows the undo message in a snackbar with an Undo action and, when Undo is tapped, restores the
 * view model's pending station. After any shown snackbar, undoMessage is cleared.
 */
package app.playlist.ui3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State

public suspend fun UndoDeleteAction(message: State<String?>, snackbarHostState: SnackbarHostState, viewModel: StationsViewModel) {
  val text = message.value ?: return
  val result = snackbarHostState.showSnackbar(message = text, actionLabel = "Undo", withDismissAction = true)
  if (result == SnackbarResult.ActionPerformed) {
      val station = viewModel.pendingDelete
      if (station != null) {
          // Cleared before restoring, so a later Undo finds nothing to restore.
          viewModel.pendingDelete = null
          val store = viewModel.stationStore
          val id = station.id
          val deletedIds = store.deletedIds
          // The id is removed, saved and followed by notifyChanged only if it was in the deleted
          // set.
          if (deletedIds.value.contains(id)) {
              deletedIds.value = deletedIds.value - id
              store.saveDeletedIds(deletedIds.value)
              store.notifyChanged()
          }
          // Put the station back only if the store no longer holds it.
          if (store.findById(id) == null) {
              store.stations.add(station)
              store.saveStations()
          }
          // Publishes a copy of the store's list so the UI sees the restored station.
          viewModel.stationsState.value = store.stations.toList()
      }
  }
  viewModel.undoMessage.value = null
}
