/*
 * Builds the app's Compose theme. SatsAmpTheme reads the animator scale and the saved mode, picks
 * dark or light, gets a token set from tokensFor, and maps chosen tokens into a Material
 * ColorScheme through SchemeArgs. It then provides the tokens, content colour and reduced-motion
 * flag as composition locals around MaterialTheme. GlassBackground reads LocalTokens, so it must
 * sit inside SatsAmpTheme, or it falls back to the darkTokens(AccentMode.VIOLET) default.
 */
package com.branolix.ui.theme

import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

// ─── Locals ─────────────────────────────────────────────────
val LocalTokens   = staticCompositionLocalOf { darkTokens(AccentMode.VIOLET) }
/**
 * Outside SatsAmpTheme this stays false; inside, it holds the value worked out from the animator
 * scale.
 */
val LocalReduceMotion = staticCompositionLocalOf { false }

/** Material colour-scheme slots that buildDark and buildLight set, from primary through surfaceTint. */
data class SchemeArgs(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val secondary: Color,
    val onSecondary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val error: Color,
    val onError: Color,
    val outline: Color,
    val outlineVariant: Color,
    val inverseSurface: Color,
    val inverseOnSurface: Color,
    val inversePrimary: Color,
    val surfaceTint: Color,
)

@Composable
fun SatsAmpTheme(content: @Composable () -> Unit) {
    // Reduced-motion probe — true when animations are globally scaled to 0.
    val context = LocalContext.current
    /**
     * The 1f fallback applies when the setting is absent, giving false. Only an exact 0 counts, so
     * a scale of 0.5 still gives false.
     */
    val reduceMotion = Settings.Global.getFloat(
        context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f
    ) == 0f
    val mode = UiPrefs.mode
    val dark = when (mode) {
        AppMode.DARK   -> true
        AppMode.LIGHT  -> false
        // SYSTEM follows the device's dark setting through isSystemInDarkTheme.
        AppMode.SYSTEM -> isSystemInDarkTheme()
    }
    val tok = tokensFor(UiPrefs.accent, dark)

    /**
     * Arguments are positional and every field is a Color, so order alone picks the slot. The
     * fifth argument, tok.accentText, lands in secondary, the seventh, tok.bgBottom, in
     * background, and the ninth, tok.bgTop, in surface. Reordering fields here or in SchemeArgs
     * remaps colours without any compile error. error and onError use PremiumError and Color.White
     * in both modes.
     */
    val schemeArgs = SchemeArgs(
        tok.accentFill,
        tok.accentOnFill,
        tok.accentSoft,
        tok.accentText,
        tok.accentText,
        tok.text,
        tok.bgBottom,
        tok.text,
        tok.bgTop,
        tok.text,
        tok.panel,
        tok.textSecondary,
        PremiumError,
        Color.White,
        tok.border,
        tok.borderInteractive,
        tok.text,
        tok.bgBottom,
        tok.accentText,
        tok.accentFill
    )
    /**
     * Both builders take the same arguments; only the slots not passed differ, and those take the
     * library's dark or light defaults.
     */
    val colors = if (dark) buildDark(schemeArgs) else buildLight(schemeArgs)
    /**
     * The providers wrap MaterialTheme, so content sees both the tokens and the Material scheme
     * built from them.
     */
    CompositionLocalProvider(
        LocalTokens provides tok,
        LocalContentColor provides tok.text,
        LocalReduceMotion provides reduceMotion
    ) {
        MaterialTheme(colorScheme = colors, content = content)
    }
}

/** Mode-aware gradient background with a radial glow spotlight. */
@Composable
fun GlassBackground(content: @Composable () -> Unit) {
    val t = LocalTokens.current
    // The outer box paints the vertical gradient, and the inner full-size box lays the radial glow
    // over it. The glow's centre (900, 260) and radius 900 are fixed pixel values, not scaled to
    // the screen size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(listOf(t.bgTop, t.bgBottom))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Radial glow spotlight near the top of the screen
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.radialGradient(
                        colors = listOf(t.glow, Color.Transparent),
                        center = Offset(900f, 260f),
                        radius = 900f
                    )
                )
        )
        // Content is drawn after the glow box, so it sits on top of both gradients.
        content()
    }
}

/**
 * Passes each SchemeArgs field to the parameter of the same name.
 */
private fun buildDark(a: SchemeArgs): ColorScheme = darkColorScheme(
    primary              = a.primary,
    onPrimary            = a.onPrimary,
    primaryContainer     = a.primaryContainer,
    onPrimaryContainer   = a.onPrimaryContainer,
    secondary            = a.secondary,
    onSecondary          = a.onSecondary,
    background           = a.background,
    onBackground         = a.onBackground,
    surface              = a.surface,
    onSurface            = a.onSurface,
    surfaceVariant       = a.surfaceVariant,
    onSurfaceVariant     = a.onSurfaceVariant,
    error                = a.error,
    onError              = a.onError,
    outline              = a.outline,
    outlineVariant       = a.outlineVariant,
    inverseSurface       = a.inverseSurface,
    inverseOnSurface     = a.inverseOnSurface,
    inversePrimary       = a.inversePrimary,
    surfaceTint          = a.surfaceTint
)

/**
 * Mirrors buildDark field for field, but starts from the light defaults.
 */
private fun buildLight(a: SchemeArgs): ColorScheme = lightColorScheme(
    primary              = a.primary,
    onPrimary            = a.onPrimary,
    primaryContainer     = a.primaryContainer,
    onPrimaryContainer   = a.onPrimaryContainer,
    secondary            = a.secondary,
    onSecondary          = a.onSecondary,
    background           = a.background,
    onBackground         = a.onBackground,
    surface              = a.surface,
    onSurface            = a.onSurface,
    surfaceVariant       = a.surfaceVariant,
    onSurfaceVariant     = a.onSurfaceVariant,
    error                = a.error,
    onError              = a.onError,
    outline              = a.outline,
    outlineVariant       = a.outlineVariant,
    inverseSurface       = a.inverseSurface,
    inverseOnSurface     = a.inverseOnSurface,
    inversePrimary       = a.inversePrimary,
    surfaceTint          = a.surfaceTint
)
