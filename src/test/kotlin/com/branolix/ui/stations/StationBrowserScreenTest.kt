/*
 * Exercises StationBrowserScreen and its view model against real repositories, a fresh database
 * and a StubHost. The host serves a Radio Browser directory with one jazz entry, plus Wavlake
 * data. Four tests cover browsing built-in stations by genre and playing one, searching the
 * directory and saving a hit, favourites, custom stations with delete and undo, hiding and
 * restoring, renaming, and Wavlake artist search with per-station featuring. Results land
 * asynchronously, so assertions mostly wait on view-model flows or read repositories. show() must
 * register the stubs and start the host before the view model is built and the screen composed.
 */
package com.branolix.ui.stations

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.RadioBrowserRepository
import com.branolix.data.repository.StationRepository
import com.branolix.data.wavlake.WavlakeApi
import com.branolix.data.wavlake.WavlakeRepository
import com.branolix.nostr.NostrKeys
import com.branolix.nostr.NostrService
import com.branolix.player.PlaybackManager
import com.branolix.stubs.RadioBrowserStub
import com.branolix.stubs.StubHost
import com.branolix.stubs.WavlakeStub
import com.branolix.ui.testActivityRegistered
import com.branolix.ui.theme.SatsAmpTheme
import com.branolix.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationBrowserScreenTest {
    @get:Rule(order = 0) val registered = testActivityRegistered()
    @get:Rule(order = 1) val compose = createComposeRule()
    /**
     * JUnit makes a new instance per test, so every field here, database and host included, is
     * fresh for each test.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val host = StubHost()
    private val db = SatsAmpDatabase.create(context)
    private val library = LibraryRepository(db.savedSongDao())
    private val playback = PlaybackManager(context, library)
    /**
     * The test keeps this repository so the last test can check that the screen's featuring switch
     * reached it.
     */
    private val wavlake = WavlakeRepository(context, WavlakeApi(), NostrService(context, NostrKeys(context)), library)
    private val stations = StationRepository(context)
    private lateinit var vm: StationBrowserViewModel

    /**
     * The entry gives id, name, stream URL, tags, codec and bitrate. Its tags later decide the
     * genre under which the saved station is listed.
     */
    @Before fun show() {
        RadioBrowserStub()
            .add(RadioBrowserStub.Entry("jz1", "Smooth Jazz FM", "https://radio.cliamp.stream/jazz/stream", tags = "jazz,smooth", codec = "MP3", bitrate = 128))
            .registerOn(host)
        WavlakeStub().register(host)
        host.start()
        // Built after host.start(), so the view model's first requests can already reach the
        // stubs.
        vm = StationBrowserViewModel(stations, RadioBrowserRepository(), playback, wavlake)
        compose.setContent { SatsAmpTheme { StationBrowserScreen({}, {}, {}, vm) } }
    }

    @After fun close() { host.close(); db.close() }

    /**
     * The only node with a vertical scroll range is the station list, and items must be scrolled
     * into composition before they can be found. Keys used here take the forms "genre-", "st-",
     * "dir-" and "restore-hidden".
     */
    private fun scrollTo(key: String) =
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToKey(key)

    /**
     * The search box is the only node with a set-text action. Replacing rather than appending lets
     * search("") clear it.
     */
    private fun search(text: String) = compose.onNode(hasSetTextAction()).performTextReplacement(text)

    @Test
    fun browsesByGenreFiltersAndPlays() {
        scrollTo("genre-NCS")
        // A genre header shows its name and its station count.
        compose.onNodeWithText("NCS · 8").assertExists()
        compose.onNodeWithText("Lofi", useUnmergedTree = true).performClick()
        scrollTo("genre-Lofi")
        // runCatching turns the assertion into a boolean, so waitFor retries until the filter has
        // removed the NCS stations.
        compose.waitFor { runCatching { compose.onNodeWithText("NCS Stream").assertDoesNotExist() }.isSuccess }
        compose.onNodeWithText("Lofi Stream").assertExists()
        // The All chip resets the genre filter first, so the search below runs across every genre.
        compose.onNodeWithText("All", useUnmergedTree = true).performClick()
        search("dubstep")
        // Flattening across genres checks that exactly one station, from any genre, matches
        // "dubstep".
        compose.waitFor { vm.stationsByGenre.value.values.flatten().map { it.id } == listOf("ncs-dubstep") }
        compose.onNodeWithText("NCS Dubstep Stream").performClick()
        // Clicking plays at once: the manager's current URL is the station's stream URL without
        // any wait.
        assertEquals("https://radio.cliamp.stream/ncs-dubstep/stream", playback.currentStationUrlFlow.value)
    }

    @Test
    fun searchesTheDirectoryAndSavesAHit() {
        search("jazz")
        compose.waitFor { vm.directoryState.value is DirectoryState.Results }
        // The directory row key is "dir-" plus the id the station gets once saved, which is the
        // directory id with an "rb-" prefix.
        scrollTo("dir-rb-jz1")
        compose.onNodeWithContentDescription("Save Smooth Jazz FM").performClick()
        // The saved station shows up under the jazz genre, taken from the entry's tags.
        compose.waitFor { "jazz" in vm.stationsByGenre.value }
        assertEquals("rb-jz1", stations.getById("rb-jz1")?.id)
        // Clearing the query resets the directory without asking the server again.
        val asked = host.requestCount
        search("")
        compose.waitFor { vm.directoryState.value == DirectoryState.Idle }
        // Moving the main looper a second ahead lets any delayed search work run, so an unchanged
        // request count shows that no request went out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitForIdle()
        assertEquals(asked, host.requestCount)
    }

    @Test
    fun favouritesAddsRemovesUndoesRestoresAndRenames() {
        compose.onNodeWithContentDescription("Favorite Lofi Stream").performClick()
        compose.waitFor { vm.favorites.value.map { it.id } == listOf("cliamp-lofi") }
        // The favourites header counts its stations.
        compose.onNodeWithText("Favorites · 1").assertExists()

        compose.onNodeWithContentDescription("Add station URL").performClick()
        compose.onNodeWithText("Station name").performTextInput("Porch Radio")
        compose.onNodeWithText("Stream URL").performTextInput("https://radio.cliamp.stream/porch/stream")
        compose.onNodeWithText("Add").performClick()
        // Stations added by URL are grouped under "Custom".
        compose.waitFor { "Custom" in vm.stationsByGenre.value }

        // The custom station's id is generated, so it is read back from the view model to build
        // its row key.
        scrollTo("st-" + vm.stationsByGenre.value.getValue("Custom").single().id)
        compose.onNodeWithContentDescription("More for Porch Radio").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitFor { "Custom" !in vm.stationsByGenre.value }
        compose.onNodeWithText("Undo").performClick()
        // Undo brings back the station that Delete removed.
        compose.waitFor { "Custom" in vm.stationsByGenre.value }

        scrollTo("st-cliamp-edm")
        compose.onNodeWithContentDescription("More for EDM Stream").performClick()
        compose.onNodeWithText("Hide").performClick()
        compose.waitFor { vm.hiddenIds.value == setOf("cliamp-edm") }
        compose.onNodeWithContentDescription("Dismiss").performClick()
        scrollTo("restore-hidden")
        // The restore row names how many stations are hidden.
        compose.onNodeWithText("Restore 1 hidden station").performClick()
        compose.waitFor { vm.hiddenIds.value.isEmpty() }

        scrollTo("st-ncs-pop")
        compose.onNodeWithContentDescription("More for NCS Pop Stream").performClick()
        compose.onNodeWithText("Rename").performClick()
        compose.onNodeWithText("Station name").performTextReplacement("Pop Hits")
        compose.onNodeWithText("Rename").performClick()
        compose.waitFor { stations.getById("ncs-pop")?.name == "Pop Hits" }
        scrollTo("st-ncs-pop")
        compose.onNodeWithContentDescription("More for Pop Hits").performClick()
        // Reset name brings back the built-in name, so the original is kept apart from the custom
        // one.
        compose.onNodeWithText("Reset name").performClick()
        compose.waitFor { stations.getById("ncs-pop")?.name == "NCS Pop Stream" }
    }

    @Test
    fun findsWavlakeArtistsAndTogglesFeaturing() {
        search("neon")
        compose.waitFor { vm.wavlakeArtists.value is WavlakeArtistSearch.Results }
        compose.onNodeWithText("Neon Harbor").assertExists()

        // Clearing the search brings the station list back before scrolling to the Lofi row.
        search("")
        scrollTo("st-cliamp-lofi")
        compose.onNodeWithContentDescription("More for Lofi Stream").performClick()
        // Stations feature Wavlake picks until switched off.
        assertTrue(vm.isWavlakeFeaturing("cliamp-lofi"))
        compose.onNodeWithText("Wavlake featuring").performClick()
        compose.waitFor { !vm.isWavlakeFeaturing("cliamp-lofi") }
        // The switch's state is read from the repository the view model was given, not from the
        // view model alone.
        assertFalse(wavlake.isStationEnabled("cliamp-lofi"))
    }
}
