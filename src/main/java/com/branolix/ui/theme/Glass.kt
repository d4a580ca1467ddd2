package com.branolix.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** Corner radii of the glass surfaces: cards and sheets, and inputs and chips. */
object SatsAmpGlass {
    val RCard = 20.dp
    val RInput = 14.dp
}

object SatsAmpGradients {
    /** Linear gradient from the accent fill to its hover shade; follows the current tokens. */
    @Composable
    fun accentBrush(): Brush {
        val t = LocalTokens.current
        return Brush.linearGradient(listOf(t.accentFill, t.accentHover))
    }
}
