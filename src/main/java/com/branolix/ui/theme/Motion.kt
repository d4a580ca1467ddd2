package com.branolix.ui.theme

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged

/** Easing for things arriving on screen: fast start, long settle. */
val MotionArrival = CubicBezierEasing(0.16f, 1f, 0.3f, 1f)

/** Easing for things leaving the screen: slow start, quick finish. */
val MotionExit = CubicBezierEasing(0.3f, 0f, 0.8f, 0.15f)

/** Scales the element to 0.97 while [interaction] reports a press; off under reduced motion. */
@Composable
fun Modifier.pressDip(interaction: MutableInteractionSource, reduce: Boolean): Modifier {
    if (reduce) return this
    val pressed by interaction.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.97f else 1f,
        animationSpec = tween(if (pressed) 90 else 160, easing = if (pressed) MotionExit else MotionArrival),
        label = "pressDip"
    )
    return graphicsLayer { scaleX = scale; scaleY = scale }
}

// ─── Route transitions ─────────────────────────────────────
// Hub routes fade and scale in place; detail routes slide in from the right and push the screen
// below a little to the left. Reduced motion keeps only short fades.

fun hubEnter(reduceMotion: Boolean): EnterTransition =
    if (reduceMotion) fadeIn(tween(140))
    else fadeIn(tween(220, easing = MotionArrival)) + scaleIn(tween(340, easing = MotionArrival), initialScale = 0.94f)

fun hubExit(reduceMotion: Boolean): ExitTransition =
    if (reduceMotion) fadeOut(tween(140))
    else fadeOut(tween(140, easing = MotionExit)) + scaleOut(tween(220, easing = MotionExit), targetScale = 0.97f)

fun detailEnter(reduceMotion: Boolean): EnterTransition =
    if (reduceMotion) fadeIn(tween(140))
    else slideInHorizontally(tween(340, easing = MotionArrival)) { it / 4 } + fadeIn(tween(220, easing = MotionArrival))

fun detailExit(reduceMotion: Boolean): ExitTransition =
    if (reduceMotion) fadeOut(tween(140))
    else slideOutHorizontally(tween(220, easing = MotionExit)) { -it / 8 } + fadeOut(tween(140, easing = MotionExit))

fun detailPopEnter(reduceMotion: Boolean): EnterTransition =
    if (reduceMotion) fadeIn(tween(140))
    else slideInHorizontally(tween(340, easing = MotionArrival)) { -it / 8 } + fadeIn(tween(220, easing = MotionArrival))

fun detailPopExit(reduceMotion: Boolean): ExitTransition =
    if (reduceMotion) fadeOut(tween(140))
    else slideOutHorizontally(tween(220, easing = MotionExit)) { it / 4 } + fadeOut(tween(140, easing = MotionExit))

// ─── Now-playing bar ───────────────────────────────────────

fun barEnter(reduce: Boolean): EnterTransition =
    if (reduce) fadeIn(tween(140))
    else slideInVertically(tween(340, easing = MotionArrival)) { it } + fadeIn(tween(220, easing = MotionArrival))

fun barExit(reduce: Boolean): ExitTransition =
    if (reduce) fadeOut(tween(140))
    else slideOutVertically(tween(220, easing = MotionExit)) { it } + fadeOut(tween(140, easing = MotionExit))

/**
 * Calls [onDismiss] when a downward drag ends past [threshold] of the element's height; the drag
 * is reset either way.
 */
fun Modifier.verticalDragToDismiss(threshold: Float, onDismiss: () -> Unit): Modifier = composed {
    var height by remember { mutableIntStateOf(0) }
    var dragged by remember { mutableFloatStateOf(0f) }
    onSizeChanged { height = it.height }
        .draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta -> dragged += delta },
            onDragStopped = {
                if (dragged > height * threshold) onDismiss()
                dragged = 0f
            }
        )
}
