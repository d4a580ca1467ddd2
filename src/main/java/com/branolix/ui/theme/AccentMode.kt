package com.branolix.ui.theme

/**
 * Selectable accent identity for the theme.
 *
 * - VIOLET: default identity
 * - BLUE, GREEN, ORANGE: alternative accent families
 */
enum class AccentMode(val label: String) {
    /**
     * Each label is the display text; the enum name, not the label, identifies the mode.
     */
    VIOLET("Violet"),
    BLUE("Blue"),
    GREEN("Green"),
    ORANGE("Orange")
}
