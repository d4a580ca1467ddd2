package com.branolix.ui.player

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import com.branolix.ui.theme.LocalTokens
import com.branolix.ui.theme.GradientEnd
import com.branolix.ui.theme.GradientMid
import kotlin.math.PI
import kotlin.math.sin

// Wave graphic composable: measures its own canvas and draws layered wave
// paths with a radial glow behind them.
@Composable
private fun WaveGraphic(modifier: Modifier = Modifier) {
    val gradientColors = listOf(LocalTokens.current.accentFill, GradientMid, GradientEnd)
    val accent          = LocalTokens.current.accentFill
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }
    val w = canvasSize.width.toFloat()
    val h = canvasSize.height.toFloat()
    // Each layer: wave path, stroke brush and stroke width, rebuilt when the canvas size changes
    val layers = remember(canvasSize, gradientColors) {
        // A zero or negative size yields no layers, so the loop below draws nothing.
        if (w <= 0f || h <= 0f) emptyList<Triple<Path, Brush, Float>>()
        else (0..2).map { layer ->
            val amplitude = (30f - layer * 8f) * (w / 400f)
            // This is cycles per pixel. Layer 0 at 0.008 repeats every 125 px, and layer 2 at
            // 0.012 repeats about every 83 px.
            val frequency = layer * 0.002f + 0.008f
            val phaseShift = layer * 0.5f
            val path = Path().apply {
                moveTo(0f, h / 2f + sin(phaseShift) * amplitude)
                var x = 0f
                while (x <= w) {
                    lineTo(x, h / 2f + sin(x * frequency * PI * 2 + phaseShift).toFloat() * amplitude)
                    // Points are sampled every 4 px, so the last point can fall up to 4 px short
                    // of w.
                    x += 4f
                }
            }
            // Alpha drops per layer: 0.6, 0.45, 0.3.
            val brush = Brush.horizontalGradient(
                colors = gradientColors.map { it.copy(alpha = 0.6f - layer * 0.15f) },
                startX = 0f, endX = w
            )
            // Stroke width is 3, 2.5 and 2 at w = 400.
            Triple(path, brush, (3f - layer * 0.5f) * (w / 400f))
        }
    }

    // The size reported here becomes state, so the layers are rebuilt on the next recomposition.
    // The very first frame has zero size and draws no wave.
    Canvas(modifier = modifier.onSizeChanged { canvasSize = it }) {
        val width  = size.width
        val height = size.height
        val centerY = height / 2f

        for ((path, brush, strokeW) in layers) {
            drawPath(
                path = path,
                brush,
                style = Stroke(width = strokeW)
            )
        }

        // Subtle radial glow behind the wave
        drawCircle(
            brush = Brush.radialGradient(
                0.0f  to accent.copy(alpha = 0.06f),
                0.55f to accent.copy(alpha = 0.025f),
                1.0f  to Color.Transparent,
                center = Offset(width / 2f, centerY),
                radius = width * 0.75f
            ),
            center = Offset(width / 2f, centerY),
            radius = width * 0.75f
        )
    }
}
