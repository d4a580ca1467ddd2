/*
 * Enumerates the theme-mode choices, each paired with a display label.
 */
package com.branolix.ui.theme

/**
 * Application theme mode.
 */
enum class AppMode(val label: String) {
    SYSTEM("System"),
    DARK("Dark"),
    LIGHT("Light")
}
