/*
 * Suspends while the owner's animationState springs toward 0 at stiffness 400, finishing once
 * within 0.5 of that target; the scope argument is never read.
 */
package transition

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

class ResetAnimationContinuation(
    private val owner: AnimationStateHolder
) : suspend (CoroutineScope) -> Unit {

    // Springs the owner's animation back to zero.
    override suspend fun invoke(scope: CoroutineScope) {
        owner.animationState.animateTo(
            0.0f,
            spring(stiffness = 400.0f, visibilityThreshold = 0.5f),
            sequentialAnimation = true
        )
    }
}
