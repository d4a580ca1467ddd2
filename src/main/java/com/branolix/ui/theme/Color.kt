/*
 * Defines fixed, fully opaque Compose colors as top-level constants in four groups: base surfaces
 * and status hues, gradient stops, a terminal palette, and save-button states. Several constants
 * share a value or alias one another.
 */
package com.branolix.ui.theme

import androidx.compose.ui.graphics.Color

// ================================================================
// BASE COLORS
// ================================================================
val PremiumBlack = Color(0xFF1B1B22)
val BaseTop = Color(0xFF23232B)
/**
 * Holds the same value as PremiumBlack as a separate constant, so editing one does not change the
 * other.
 */
val BaseBottom = Color(0xFF1B1B22)
val PremiumSurfaceSolid = Color(0xFF202029)
val PremiumError = Color(0xFFEF4444)
val PremiumWarning = Color(0xFFF59E0B)
val PremiumBlue = Color(0xFF3B82F6)
val PremiumCyan = Color(0xFF06B6D4)
val PremiumPink = Color(0xFFEC4899)

// ================================================================
// GRADIENT COLORS
// ================================================================
val GradientMid = Color(0xFF3B82F6)
/**
 * Same value as PremiumCyan, just as GradientMid above equals PremiumBlue.
 */
val GradientEnd = Color(0xFF06B6D4)
val PremiumPurpleStatic = Color(0xFF7C4DFF)

// ================================================================
// TERMINAL THEME COLORS
// ================================================================
val TerminalBlack = Color(0xFF000000)
val TerminalDarkGray = Color(0xFF0A0A0A)
val TerminalGray = Color(0xFF1A1A1A)
val TerminalMidGray = Color(0xFF2A2A2A)
val TerminalGreen = Color(0xFF00FF41)
val TerminalGreenDim = Color(0xFF00CC33)
val TerminalGreenMuted = Color(0xFF007A1F)
val TerminalGold = Color(0xFFFFD700)
val TerminalGoldDim = Color(0xFFCC9900)
val TerminalWhite = Color(0xFFE0E0E0)
val TerminalLightGray = Color(0xFFAAAAAA)
val TerminalDarkText = Color(0xFF666666)
val TerminalRed = Color(0xFFFF5555)
val TerminalCyan = Color(0xFF00D4FF)
val TerminalMagenta = Color(0xFFFF55FF)

// ================================================================
// SAVE BUTTON COLORS
// ================================================================
val SaveButton = Color(0xFF34C759)
val SaveButtonDisabled = Color(0xFF262631)
/**
 * Same value as SaveButton, kept as its own constant.
 */
val SaveConfirm = Color(0xFF34C759)
/**
 * Refers to PremiumError rather than repeating its value, so editing PremiumError changes this
 * too.
 */
val ErrorRed = PremiumError
