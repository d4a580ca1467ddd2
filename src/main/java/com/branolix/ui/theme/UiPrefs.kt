/*
 * Holds the chosen accent and app mode as Compose state, so readers recompose when they change,
 * and stores each choice in the "ui_prefs" SharedPreferences file. Until init runs, the fields
 * hold VIOLET and SYSTEM.
 */
package com.branolix.ui.theme

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Рантайм-выбор акцента/темы. Состояние — compose-state
 * (мгновенный перерендер), значения персистятся в SharedPreferences.
 */
object UiPrefs {
    var accent by mutableStateOf(AccentMode.VIOLET)
        private set
    var mode by mutableStateOf(AppMode.SYSTEM)
        private set

    fun init(context: Context) {
        val sp = context.getSharedPreferences("ui_prefs", Context.MODE_PRIVATE)
        // A missing key falls back to the default name, and a stored name matching no constant
        // makes valueOf throw, which runCatching turns into the default.
        accent = runCatching { AccentMode.valueOf(sp.getString("accent", null) ?: "VIOLET") }
            .getOrDefault(AccentMode.VIOLET)
        mode = runCatching { AppMode.valueOf(sp.getString("mode", null) ?: "SYSTEM") }
            .getOrDefault(AppMode.SYSTEM)
    }

    fun setAccent(value: AccentMode, context: Context) {
        // State changes before the asynchronous apply() write, so the UI updates at once.
        accent = value
        context.getSharedPreferences("ui_prefs", Context.MODE_PRIVATE)
            .edit().putString("accent", value.name).apply()
    }

    fun setMode(value: AppMode, context: Context) {
        mode = value
        context.getSharedPreferences("ui_prefs", Context.MODE_PRIVATE)
            .edit().putString("mode", value.name).apply()
    }
}
