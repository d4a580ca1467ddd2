/*
 * Renders a DialogNavigator's back stack as Compose dialogs. RenderDialogs keeps a snapshot list
 * of entries to show, seeded from those at least STARTED. ObserveDialogEntries then adds or
 * removes entries as lifecycle events arrive. Each shown entry gets a Dialog whose content runs
 * inside the entry's owners with one shared saveable state holder, and dismiss requests go back to
 * the navigator. A DisposableEffect records which dialogs are composed and completes the entry's
 * transition when disposed. A LaunchedEffect completes transitions for entries that left the back
 * stack without being composed.
 */
package app.ui.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider

@Composable
fun RenderDialogs(dialogNavigator: DialogNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val dialogEntries by dialogNavigator.state.backStack.collectAsState()
    // In inspection mode every entry is shown, whatever its lifecycle state.
    val isInspecting = LocalInspectionMode.current
    // Rebuilt whenever the back stack changes; for example, one STARTED and one CREATED entry give
    // a list of one.
    val visibleEntries = remember(dialogEntries) {
        mutableStateListOf<NavBackStackEntry>().also { list ->
            list.addAll(
                dialogEntries.filter { entry ->
                    isInspecting || entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                }
            )
        }
    }
    ObserveDialogEntries(visibleEntries, dialogEntries)
    val transitionsInProgress by dialogNavigator.state.transitionsInProgress.collectAsState()
    val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }
    visibleEntries.forEach { entry ->
        val destination = entry.destination as DialogNavigator.Destination
        Dialog(
            onDismissRequest = { dialogNavigator.dismiss(entry) },
            properties = destination.dialogProperties
        ) {
            // Keyed on the entry, so it runs once while that dialog stays composed.
            DisposableEffect(entry) {
                dialogsToDispose.add(entry)
                onDispose {
                    dialogNavigator.onTransitionComplete(entry)
                    dialogsToDispose.remove(entry)
                }
            }
            entry.LocalOwnersProvider(saveableStateHolder) {
                destination.content(entry)
            }
        }
    }
    LaunchedEffect(transitionsInProgress, dialogsToDispose) {
        transitionsInProgress.forEach { entry ->
            if (!dialogNavigator.state.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
                dialogNavigator.onTransitionComplete(entry)
            }
        }
    }
}

@Composable
fun ObserveDialogEntries(
    visibleEntries: SnapshotStateList<NavBackStackEntry>,
    backStack: List<NavBackStackEntry>) {
    val isInspecting = LocalInspectionMode.current
    for (entry in backStack) {
        // The observer is removed when this effect leaves composition.
        DisposableEffect(entry.lifecycle) {
            // Keeps the visible list in step with each entry's lifecycle.
            val observer = LifecycleEventObserver { _, event ->
                if (isInspecting && !visibleEntries.contains(entry)) {
                    visibleEntries.add(entry)
                }
                if (event == Lifecycle.Event.ON_START && !visibleEntries.contains(entry)) {
                    visibleEntries.add(entry)
                }
                // A stopped entry stays hidden until a later ON_START adds it back.
                if (event == Lifecycle.Event.ON_STOP) {
                    visibleEntries.remove(entry)
                }
            }
            entry.lifecycle.addObserver(observer)
            onDispose { entry.lifecycle.removeObserver(observer) }
        }
    }
}
