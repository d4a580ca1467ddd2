/*
 * Draws a three-bar equalizer glyph. EqualizerBars picks the bar heights: fixed fractions when
 * inactive or under reduced motion, otherwise three looping float animations. EqCanvas turns those
 * fractions of the canvas height into bottom-aligned rounded bars, centred in a 14 dp square.
 */
package com.branolix.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.branolix.ui.theme.LocalReduceMotion

/**
 * Animated "now playing" equalizer icon — three bars pulsing at staggered
 * rates, drawn in the given color. When inactive it renders a static
 * silhouette so the column has no empty gap.
 *
 * Animation is skipped when reduced motion is requested via [LocalReduceMotion].
 */
@Composable
fun EqualizerBars(
    active: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    barWidth: Dp = 2.5.dp
) {
    val reduceMotion = LocalReduceMotion.current
    // Reduced motion is read from the composition local, so a theme-level setting stops the
    // animation without each caller passing a flag.
    if (!active || reduceMotion) {
        // Static representation (inactive or reduced motion)
        EqCanvas(h1 = 0.6f, h2 = 1f,
            h3 = 0.45f, color = color, modifier = modifier, barWidth = barWidth)
        // Returning early means the infinite transition is never created in the static case.
        return
    }
    // Each bar has its own tween length (520, 660 and 440 ms) and reverses, so the bars drift out
    // of phase; b2 starts tall and shrinks while b1 and b3 grow.
    val infinite = rememberInfiniteTransition(label = "eq")
    val b1 by infinite.animateFloat(
        initialValue = 0.25f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(520), RepeatMode.Reverse),
        label = "b1"
    )
    val b2 by infinite.animateFloat(
        initialValue = 1f, targetValue = 0.3f,
        animationSpec = infiniteRepeatable(tween(660), RepeatMode.Reverse),
        label = "b2"
    )
    val b3 by infinite.animateFloat(
        initialValue = 0.45f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(440), RepeatMode.Reverse),
        label = "b3"
    )
    EqCanvas(b1, b2, b3, color, modifier, barWidth)
}

@Composable
private fun EqCanvas(
    h1: Float, h2: Float, h3: Float,
    color: Color, modifier: Modifier, barWidth: Dp
) {
    Canvas(
        modifier = modifier.size(14.dp)
    ) {
        // At a 14 dp width the gap is 1.75 dp, so three 2.5 dp bars and two gaps span 3×2.5 +
        // 2×1.75 = 11 dp.
        val gap = size.width / 8f
        val widthPx = barWidth.toPx()
        val totalWidth = widthPx * 3f + gap * 2f
        // With those numbers the first bar starts at (14 − 11) / 2 = 1.5 dp, centring the group.
        var x = (size.width - totalWidth) / 2f
        // A radius of half the bar width rounds each bar end into a full semicircle.
        val corner = CornerRadius(widthPx / 2f, widthPx / 2f)
        for (h in listOf(h1, h2, h3)) {
            // The top edge is the canvas height minus the bar height, so bars grow up from the
            // bottom. For example, h = 0.6 on 14 dp gives an 8.4 dp bar starting 5.6 dp down.
            val barH = size.height * h
            drawRoundRect(
                color = color,
                topLeft = Offset(x, size.height - barH),
                size = Size(widthPx, barH),
                cornerRadius = corner
            )
            // Moves past this bar and one gap to the next bar's left edge.
            x += widthPx + gap
        }
    }
}
