/*
 * Drives StreamsScreen and StreamsViewModel against a PlaylistStub serving an M3U and a PLS
 * playlist, plus a second M3U whose path differs only in case. The test adds a direct URL and two
 * playlists, then searches, plays and stops an entry, renames it, removes it, adds into an
 * existing group and clears everything. Counts and groups are read from view-model flows. A
 * dynamic proxy acts as the playback listener to capture the stop notification, and the stub host
 * and database are created per instance and closed after each test.
 */
package com.branolix.ui.streams

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.StreamFetcher
import com.branolix.data.repository.StreamRepository
import com.branolix.player.PlaybackManager
import com.branolix.stubs.PlaylistStub
import com.branolix.stubs.StubHost
import com.branolix.ui.testActivityRegistered
import com.branolix.ui.theme.SatsAmpTheme
import com.branolix.ui.waitFor
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamsScreenTest {
    @get:Rule(order = 0) val registered = testActivityRegistered()
    @get:Rule(order = 1) val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = SatsAmpDatabase.create(context)
    private val playback = PlaybackManager(context, LibraryRepository(db.savedSongDao()))
    /**
     * The night playlist holds one entry with no title. That entry later shows under the host name
     * of its URL.
     */
    private val host = PlaylistStub()
        .put("/lists/night.m3u", listOf("Night Owl" to "https://radio.cliamp.stream/stream/owl", null to "https://radio.cliamp.stream/stream/moon"))
        .put("/lists/day.pls", listOf("Sunrise" to "https://radio.cliamp.stream/stream/sun", "Noon" to "https://radio.cliamp.stream/stream/noon"))
        .put("/lists/Night.m3u", listOf("Aurora" to "https://radio.cliamp.stream/stream/aurora"))
        .registerOn(StubHost()).start()

    @After fun close() { host.close(); db.close() }

    @Test
    fun addsPlaylistsSearchesGroupsPlaysStopsRenamesRemovesAndClears() {
        val vm = StreamsViewModel(StreamRepository(context), StreamFetcher(), playback)
        compose.setContent { SatsAmpTheme { StreamsScreen({}, {}, {}, vm) } }
        // Opens the add dialog, types the URL and confirms, then waits until fetching is over and
        // the status reads the expected message.
        fun add(url: String, added: String) {
            compose.onNodeWithContentDescription("Add stream URL").performClick()
            compose.onNodeWithText("Stream URL or playlist (.m3u / .m3u8 / .pls)").performTextInput(url)
            compose.onNodeWithText("Add").performClick()
            compose.waitFor { !vm.isFetching.value && vm.fetchStatus.value == added }
        }
        // Five streams are added here: 1 + 2 + 2.
        for ((url, added) in listOf(
            "https://radio.cliamp.stream/lofi/stream" to "Added 1 stream",
            "https://radio.cliamp.stream/lists/night.m3u" to "Added 2 streams",
            "https://radio.cliamp.stream/lists/day.pls" to "Added 2 streams",
        )) add(url, added)
        // Playlist entries are grouped as "From " plus the playlist's base name, and direct URLs
        // get their own group. Talk and the sixth entry are there before any add.
        assertEquals(setOf("Direct URLs", "From day", "From night", "Talk"), vm.groupedEntries.value.keys)
        assertEquals(6, vm.totalCount.value)

        compose.onNode(hasSetTextAction()).performTextInput("owl")
        // Groups left without matches drop out, so only Night Owl remains under From night.
        compose.waitFor { vm.groupedEntries.value.mapValues { (_, v) -> v.map { it.name } } == mapOf("From night" to listOf("Night Owl")) }
        var stopped = false
        // The proxy implements PlaybackListener, and every call returns null. It sets stopped when
        // onPlaybackStateChanged is called with false.
        playback.listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackManager.PlaybackListener::class.java)) { _, m, a ->
            if (m.name == "onPlaybackStateChanged" && a[0] == false) stopped = true
            null
        } as PlaybackManager.PlaybackListener
        compose.onNodeWithContentDescription("Play Night Owl").performClick()
        // Playing is immediate: the manager's URL is the entry's stream URL at once.
        assertEquals("https://radio.cliamp.stream/stream/owl", playback.currentStationUrlFlow.value)
        compose.onNodeWithContentDescription("Stop Night Owl").performClick()
        // Stop is confirmed through the listener, not only through the UI.
        assertTrue(stopped)

        compose.onNodeWithContentDescription("Rename Night Owl").performClick()
        compose.onNodeWithText("Display name").performTextReplacement("Owl FM")
        compose.onNodeWithText("Rename").performClick()
        compose.waitFor { vm.groupedEntries.value.getValue("From night").single().name == "Owl FM" }
        compose.onNodeWithContentDescription("Remove Owl FM").performClick()
        // Removing Owl FM drops the total from 6 to 5.
        compose.waitFor { vm.totalCount.value == 5 }
        // The search is cleared so the next add and its check see every group.
        compose.onNode(hasSetTextAction()).performTextReplacement("")

        // A playlist whose name differs only in case joins the same group, and every entry shows.
        add("https://radio.cliamp.stream/lists/Night.m3u", "Added 1 stream")
        // Night.m3u joins "From night" beside night.m3u. Owl FM is gone, so the group lists Aurora
        // and the untitled entry, shown by its host.
        compose.waitFor { vm.groupedEntries.value.getValue("From night").map { it.name } == listOf("Aurora", "radio.cliamp.stream") }

        compose.onNodeWithContentDescription("Clear all").performClick()
        // The first Clear all opens a confirmation, and the second confirms it.
        compose.onNodeWithText("Clear all").performClick()
        compose.waitFor { vm.totalCount.value == 0 }
        compose.onNodeWithText("No streams yet").assertExists()
    }
}
