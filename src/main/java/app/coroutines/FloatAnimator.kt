package app.coroutines

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState

/** Animates a scroll by [target] pixels and returns the distance actually consumed. */
suspend fun ScrollableState.animateToFloat(
    target: Float,
    spec: AnimationSpec<Float>,
): Float {
    // Holds the pixels consumed so far, so each frame scrolls only the change since the last one.
    var drained = 0f
    scroll(MutatePriority.Default) {
        animate(0f, target, animationSpec = spec) { currentValue, _ ->
            drained += scrollBy(currentValue - drained)
        }
    }
    // May fall short of target when the scroll hits a bound and scrollBy consumes less.
    return drained
}
