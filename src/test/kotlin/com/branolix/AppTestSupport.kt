package com.branolix

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import com.branolix.player.PlaybackService
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Robolectric
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import org.robolectric.Shadows.shadowOf

/**
 * Waits until [text] is shown, letting the main looper run the results that work on other threads
 * (network, database) posts to it.
 */
fun ComposeTestRule.awaitText(text: String, substring: Boolean = false, timeoutMs: Long = 20_000) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (onAllNodesWithText(text, substring).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < deadline) { "\"$text\" was not shown" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        waitForIdle()
    }
}

/**
 * The host's part of the start that Robolectric leaves out: binding PlaybackService, the media
 * session service the player's controller connects to. Chained before the activity launches.
 */
class PlaybackServiceHost : ExternalResource() {
    private val service = Robolectric.buildService(PlaybackService::class.java)

    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val binder = service.create().get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
    }

    // Releases the media session, whose id the next test's session takes again.
    override fun after() {
        service.destroy()
    }
}

/** The app launched as Android starts it: the service binding first, then MainActivity. */
fun startedApp(compose: TestRule): RuleChain = RuleChain.outerRule(PlaybackServiceHost()).around(compose)
