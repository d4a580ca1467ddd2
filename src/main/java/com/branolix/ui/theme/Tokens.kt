/*
 * Builds the colour palette for a given accent and light or dark mode, with tokensFor as the entry
 * point that picks darkTokens or lightTokens. Both builders fill UiTokens by position, so each
 * argument lands in the field at the same place in the constructor. Dark palettes keep the neutral
 * background, glass, border, text and success colours the same for every accent and change only
 * the accent-related slots. The light palette uses one shared neutral set plus four accent colours
 * taken from a per-accent row.
 */
package com.branolix.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colour tokens of one accent and mode. The constructor is called positionally by darkTokens and
 * lightTokens, so the order of the parameters is part of the palette.
 */
data class UiTokens(
    val bgTop: Color,
    val bgBottom: Color,
    val glow: Color,
    val glassFill: Color,
    val glassFillStrong: Color,
    val border: Color,
    val borderInteractive: Color,
    val panel: Color,
    val surfaceSafe: Color,
    val divider: Color,
    val text: Color,
    val textSecondary: Color,
    val textMuted: Color,
    val accentFill: Color,
    val accentHover: Color,
    val accentOnFill: Color,
    val accentText: Color,
    val accentSoft: Color,
    val success: Color,
    val textSafe: Color,
)

/**
 * Dark ink used as the text colour on the accent fill in the blue, green and orange dark palettes;
 * violet uses white there instead.
 */
private val InkDark = Color(0xFF141419)

/**
 * The branches differ only in glow, the five accent slots and textSafe, which repeats the
 * accentText colour. Glow is the accent colour with its alpha replaced by a fraction, for example
 * 0.14 for violet.
 */
fun darkTokens(a: AccentMode): UiTokens = when (a) {
    AccentMode.VIOLET -> UiTokens(
        BaseTop, BaseBottom,
        Color(0xFF7C4DFF).copy(alpha = 0.14f),
        Color(0x0FFFFFFF),
        Color(0x17FFFFFF),
        Color(0x1AFFFFFF),
        Color(0x5CFFFFFF),
        Color(0xE61B1B22), PremiumSurfaceSolid,
        Color(0x14FFFFFF), Color.White,
        Color(0xFFD9D9DE),
        Color(0xFF8C8C96),
        Color(0xFF7C4DFF),
        Color(0xFF8E66FF), Color.White,
        Color(0xFFA78BFF),
        Color(0x297C4DFF),
        Color(0xFF34C759),
        Color(0xFFA78BFF),
    )
    AccentMode.BLUE -> UiTokens(
        BaseTop, BaseBottom,
        Color(0xFF4C7DFF).copy(alpha = 0.13f),
        Color(0x0FFFFFFF),
        Color(0x17FFFFFF),
        Color(0x1AFFFFFF),
        Color(0x5CFFFFFF),
        Color(0xE61B1B22), PremiumSurfaceSolid,
        Color(0x14FFFFFF), Color.White,
        Color(0xFFD9D9DE),
        Color(0xFF8C8C96),
        Color(0xFF4C7DFF),
        Color(0xFF6390FF), InkDark,
        Color(0xFF93B4FF),
        Color(0x294C7DFF),
        Color(0xFF34C759),
        Color(0xFF93B4FF),
    )
    AccentMode.GREEN -> UiTokens(
        BaseTop, BaseBottom,
        Color(0xFF1FA855).copy(alpha = 0.13f),
        Color(0x0FFFFFFF),
        Color(0x17FFFFFF),
        Color(0x1AFFFFFF),
        Color(0x5CFFFFFF),
        Color(0xE61B1B22), PremiumSurfaceSolid,
        Color(0x14FFFFFF), Color.White,
        Color(0xFFD9D9DE),
        Color(0xFF8C8C96),
        Color(0xFF1FA855),
        Color(0xFF2BBD64), InkDark,
        Color(0xFF5BD98A),
        Color(0x291FA855),
        Color(0xFF34C759),
        Color(0xFF5BD98A),
    )
    AccentMode.ORANGE -> UiTokens(
        BaseTop, BaseBottom,
        Color(0xFFF97316).copy(alpha = 0.12f),
        Color(0x0FFFFFFF),
        Color(0x17FFFFFF),
        Color(0x1AFFFFFF),
        Color(0x5CFFFFFF),
        Color(0xE61B1B22), PremiumSurfaceSolid,
        Color(0x14FFFFFF), Color.White,
        Color(0xFFD9D9DE),
        Color(0xFF8C8C96),
        Color(0xFFF97316),
        Color(0xFFFB8A3C), InkDark,
        Color(0xFFFFB37E),
        Color(0x29F97316),
        Color(0xFF34C759),
        Color(0xFFFFB37E),
    )
}

private fun lightTokens(a: AccentMode): UiTokens {
    // [заливка, hover, текст на стекле, мягкий фон] акцента для светлой темы
    val (fill, hover, textOnGlass, soft) = when (a) {
        // Array destructuring takes the first four elements by position, so reordering a row
        // silently swaps their roles; in every row the second and third entries are the same
        // colour.
        AccentMode.VIOLET -> arrayOf(Color(0xFF6A3DE0), Color(0xFF5B2EDB), Color(0xFF5B2EDB), Color(0x1F6A3DE0))
        AccentMode.BLUE -> arrayOf(Color(0xFF2563EB), Color(0xFF1D4ED8), Color(0xFF1D4ED8), Color(0x1F2563EB))
        AccentMode.GREEN -> arrayOf(Color(0xFF0C7A38), Color(0xFF0F7A36), Color(0xFF0F7A36), Color(0x1F0C7A38))
        AccentMode.ORANGE -> arrayOf(Color(0xFFC2570A), Color(0xFFB34700), Color(0xFFB34700), Color(0x1FC2570A))
    }
    // textOnGlass fills both accentText and textSafe, the glow is the fill at alpha 0.1, and
    // accentOnFill is white for every accent.
    return UiTokens(
        Color(0xFFF2F1F7),
        Color(0xFFE7E5F0),
        fill.copy(alpha = 0.1f),
        Color(0x9EFFFFFF),
        Color(0xC7FFFFFF),
        Color(0x1A23232B),
        Color(0x7323232B),
        Color(0xEBFBFAFE),
        Color(0xFFFBFAFE),
        Color(0x1A23232B),
        Color(0xFF1B1B22),
        Color(0xCC1B1B22),
        Color(0x9E1B1B22), fill, hover,
        Color.White, textOnGlass, soft,
        Color(0xFF0F7A36), textOnGlass,
    )
}

/**
 * Light palettes come only through here, because lightTokens is private, while darkTokens is also
 * public.
 */
fun tokensFor(accent: AccentMode, dark: Boolean): UiTokens =
    if (dark) darkTokens(accent) else lightTokens(accent)
