/*
 * Plays a station against a local stub stream that starts offline, so the now-playing bar must
 * show a reach error with Retry. It then checks that Retry requests the stream again, that track
 * and artist appear, and that the bar's Pause and Play buttons move the playback manager's
 * isPlayingFlow. Finally it opens the player from the bar and waits for featured Wavlake tracks.
 * The stub host is built for each test instance and closed after it, and await pushes
 * Robolectric's main looper forward so timed steps happen without real waiting.
 */
package com.branolix.ui.player

import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.branolix.startedApp
import com.branolix.stubs.RadioStreamStub
import com.branolix.stubs.StubHost
import com.branolix.stubs.WavlakeStub
import com.branolix.ui.MainActivity
import com.branolix.ui.navigation.HubTab
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NowPlayingBarTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val app = startedApp(compose)
    private val stub = RadioStreamStub(songBytes = 20_000_000)
    private val host = stub.registerOn(WavlakeStub().register(StubHost())).start()

    @After fun close() = host.close()

    /** Runs the app, its clock ahead of real time so the player's retries come quickly, until [done] holds. */
    private fun await(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            compose.waitForIdle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /**
     * Returns false instead of throwing when nothing matches, so it can serve as an await
     * condition.
     */
    private fun shown(matcher: androidx.compose.ui.test.SemanticsMatcher) =
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /**
     * Pause and Play are tied to the bar by a sibling described "Support this station", which sets
     * them apart from controls with the same description elsewhere.
     */
    private fun barButton(description: String) =
        hasContentDescription(description) and hasAnySibling(hasContentDescription("Support this station"))

    @Test
    fun showsStationAndTrackRetriesAfterAnErrorPlaysPausesAndOpensThePlayer() {
        // featureProbability 1.0 is committed before playback starts, so the final wait for
        // featured tracks does not depend on chance.
        compose.activity.getSharedPreferences("wavlake", 0).edit().putString("wavlake_settings", "{\"featureProbability\":1.0}").commit()
        compose.onNodeWithText(HubTab.STATIONS.label).performClick()
        // Going offline before the click makes the first connection fail.
        stub.offline = true
        compose.onNodeWithText("Lofi Stream").performClick()
        // Both texts must sit on one merged node: the error prefix exactly as written, and Retry.
        val retry = hasText("Couldn't reach · ") and hasText("Retry")
        await { shown(retry) }

        stub.offline = false
        // The count is taken before the click so the wait below sees only requests the Retry
        // caused.
        val before = stub.requests.size
        compose.onNode(retry).performClick()
        // Retry replays the station at once, ahead of the automatic reconnect a second later.
        await(timeoutMs = 500) { stub.requests.size > before }

        await { shown(hasText("Roygbiv")) }
        // The bar's subtitle joins artist and station with " · ".
        compose.onNode(hasText("Boards of Canada · Lofi Stream")).assertExists()
        val manager = compose.activity.playbackManager
        await { manager.isPlayingFlow.value }
        compose.onNode(barButton("Pause")).performClick()
        // The wait needs both the manager's state and the bar's button to have changed, so the UI
        // is checked as well as the flow.
        await { !manager.isPlayingFlow.value && shown(barButton("Play")) }
        compose.onNode(barButton("Play")).performClick()
        await { manager.isPlayingFlow.value && shown(barButton("Pause")) }

        compose.onNodeWithText("Roygbiv").performClick()
        compose.onNodeWithContentDescription("Next station").assertExists()
        // The player knows the station by its URL, genre included, and features Wavlake tracks of that genre.
        await { shown(hasText("Dusty Lofi Morning") or hasText("Harbor Drive")) }
    }
}
