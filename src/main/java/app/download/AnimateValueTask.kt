/*
 * Turns horizontal drags into a running fraction in value: a cancelled drag resets it to zero,
 * while a finished drag keeps it and calls onEnd.
 */
package app.download

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input handler: drags update [value] using [target]; [onEnd] runs
 * when a drag finishes.
 */
internal class AnimateValueTask(
    private val onEnd: () -> Unit,
    private val value: MutableFloatState,
    private val target: Float,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // Each step adds dragAmount.x / target, so with target 200 a 50-pixel move right adds
        // 0.25; vertical motion is ignored.
        scope.detectDragGestures(
            onDragEnd = { onEnd() },
            onDragCancel = { value.floatValue = 0f },
            onDrag = { _, dragAmount -> value.floatValue += dragAmount.x / target },
        )
    }
}
