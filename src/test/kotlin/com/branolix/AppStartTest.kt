package com.branolix

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.branolix.ui.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val app = startedApp(compose)

    @Test
    fun startsInjectedOnThePlayerWhoseEmptyStateButtonsWork() {
        val activity = compose.activity
        assertTrue(activity.application is SatsAmpApp)
        assertNotNull(activity.playbackManager)
        compose.onNodeWithText("Find your sound").assertIsDisplayed()

        compose.onNodeWithText("Import music").performScrollTo().performClick()
        compose.onNodeWithText("Select Songs").performClick()
        val picks = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }.toList()
        assertTrue(picks.any { it.action == Intent.ACTION_OPEN_DOCUMENT && it.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.toList() == listOf("audio/*") })

        compose.onNodeWithText("Browse stations").performScrollTo().performClick()
        compose.onNode(hasText("Stations") and isSelected()).assertIsDisplayed()
    }
}
