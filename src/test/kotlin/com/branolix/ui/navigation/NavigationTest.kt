/*
 * Drives the whole app under Robolectric through its hub: each tab is opened, checked as selected
 * and left with the system back action, which must return to the screen showing "Find your sound".
 * It then opens the Appearance dialog from the settings button of two pages. Finally it picks a
 * station, switches tab and uses the now-playing bar to reach the player. Only app carries @Rule,
 * and it is built from compose, so the activity's lifecycle runs through what startedApp returns.
 */
package com.branolix.ui.navigation

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.branolix.startedApp
import com.branolix.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val app = startedApp(compose)

    /**
     * Goes through the activity's back dispatcher rather than a node, then waits for idle so the
     * next assertion sees the settled screen.
     */
    private fun back() {
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
    }

    @Test
    fun opensEachHubPageFromThePlayerAndThePlayerFromTheNowPlayingBar() {
        HubTab.entries.forEach { tab ->
            compose.onNodeWithText(tab.label).performClick()
            // Text and selection are matched on one node, so this proves the tab is marked
            // selected and not merely that its label exists.
            compose.onNode(hasText(tab.label) and isSelected()).assertIsDisplayed()
            back()
            compose.onNodeWithText("Find your sound").assertIsDisplayed()
        }

        // The settings button of the Stations and Streams pages opens the Appearance dialog.
        listOf(HubTab.STATIONS, HubTab.STREAMS).forEach { tab ->
            compose.onNodeWithText(tab.label).performClick()
            compose.onNodeWithText("⚙").performClick()
            // The dialog-ancestor condition keeps an "Appearance" label outside the dialog from
            // satisfying the check.
            compose.onNode(hasText("Appearance") and hasAnyAncestor(isDialog())).assertIsDisplayed()
            compose.onNodeWithText("Done").performClick()
            back()
        }

        // A station chosen in the hub shows in its now-playing bar, which opens the player.
        compose.onNodeWithText(HubTab.STATIONS.label).performClick()
        compose.onNodeWithText("Lofi Stream").performClick()
        compose.onNodeWithText(HubTab.LIBRARY.label).performClick()
        compose.onNode(hasText(HubTab.LIBRARY.label) and isSelected()).assertIsDisplayed()
        // hasTextExactly needs the node's text to be exactly the station name, so a node that also
        // carries other text does not match.
        compose.onNode(hasTextExactly("Lofi Stream")).performClick()
        // The player is recognised by its "Next station" control.
        compose.onNodeWithContentDescription("Next station").assertExists()
    }
}
