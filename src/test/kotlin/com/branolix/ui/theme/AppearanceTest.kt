/*
 * Checks that picking an accent and light mode in the Appearance dialog is saved to "ui_prefs" and
 * returns after a simulated restart. The restart is modelled in two steps. First, other values are
 * written through a context whose preferences go to a scratch file. Then SatsAmpApp.onCreate runs
 * again and the activity is recreated, so the dialog must show what was read back from the saved
 * file.
 */
package com.branolix.ui.theme

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.branolix.SatsAmpApp
import com.branolix.startedApp
import com.branolix.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppearanceTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val app = startedApp(compose)

    private fun openAppearance() = compose.onNodeWithContentDescription("Appearance").performClick()

    @Test
    fun accentAndModePersistAndApplyOnTheNextStart() {
        openAppearance()
        // Relies on the dialog's clickable nodes beginning with one swatch per AccentMode in
        // declaration order, so ORANGE's ordinal indexes its swatch.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[AccentMode.ORANGE.ordinal].performClick()
        compose.onNodeWithText("Light").performClick()
        compose.onNodeWithContentDescription("Orange accent selected").assertExists()

        val app = compose.activity.application as SatsAmpApp
        val prefs = app.getSharedPreferences("ui_prefs", Context.MODE_PRIVATE)
        // Both choices are stored as enum names.
        assertEquals("ORANGE", prefs.getString("accent", null))
        assertEquals("LIGHT", prefs.getString("mode", null))

        // The next start: a new process holds the defaults until SatsAmpApp reads the saved prefs.
        val elsewhere = object : ContextWrapper(app) {
            // Any named preferences go to "scratch", so the calls below change UiPrefs' current
            // values without touching the saved ui_prefs file.
            override fun getSharedPreferences(name: String, mode: Int): SharedPreferences =
                super.getSharedPreferences("scratch", mode)
        }
        UiPrefs.setAccent(AccentMode.VIOLET, elsewhere)
        UiPrefs.setMode(AppMode.DARK, elsewhere)
        // onCreate must run before recreate so the activity starts from the values just read back.
        app.onCreate()
        compose.activityRule.scenario.recreate()

        openAppearance()
        compose.onNodeWithContentDescription("Orange accent selected").assertExists()
        // The hint reads the theme's background, so it says this only once the light scheme applies.
        compose.onNodeWithText("White background, black text.").assertExists()
    }
}
