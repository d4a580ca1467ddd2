package app.coroutines

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.util.fastAny
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * Suspends until no pointer of the current event is pressed any more,
 * waiting on [PointerEventPass.Final] events while any still is.
 */
suspend fun AwaitPointerEventScope.dispatchFinalState() {
    // Returns at once when nothing is pressed, so an event that already ended its gesture does not
    // wait for another one.
    if (currentEvent.changes.fastAny { it.pressed }) {
        do {
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.fastAny { it.pressed })
    }
}

/**
 * Runs [block] repeatedly inside one pointer event scope for as long as the
 * caller's coroutine context stays active.
 */
suspend fun PointerInputScope.collectInScope(block: suspend AwaitPointerEventScope.() -> Unit) {
    // Captured outside the pointer scope so the loop checks the caller's job, not the scope's
    // restricted context.
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            block()
            // Lets every pointer lift before the next run, so one gesture never feeds two runs of
            // block.
            dispatchFinalState()
        }
    }
}
