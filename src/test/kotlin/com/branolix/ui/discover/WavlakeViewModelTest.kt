package com.branolix.ui.discover

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.PlaylistRepository
import com.branolix.data.repository.StationRepository
import com.branolix.data.wavlake.WavlakeApi
import com.branolix.data.wavlake.WavlakeRepository
import com.branolix.data.wavlake.WavlakeStationSettings
import com.branolix.nostr.NostrKeys
import com.branolix.nostr.NostrService
import com.branolix.player.PlaybackManager
import com.branolix.stubs.StubHost
import com.branolix.stubs.WavlakeStub
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WavlakeViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = SatsAmpDatabase.create(context)
    private val library = LibraryRepository(db.savedSongDao())
    private val playlists = PlaylistRepository(db.playlistDao())
    private val playback = PlaybackManager(context, library)
    private val stub = WavlakeStub()
    private val host = stub.register(StubHost()).start()
    private val repository = WavlakeRepository(context, WavlakeApi(), NostrService(context, NostrKeys(context)), library)
    private val vm = WavlakeViewModel(repository, playback, playlists, StationRepository(context), context)

    @After fun close() { host.close(); db.close() }

    /** Runs the main looper (debounce included) until [cond] holds. */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun results() = (vm.searchState.value as WavlakeSearchState.Results).results

    @Test
    fun searchesWithFilterChipsShowsGenreRankingsAndRetriesAFailedSearch() {
        // The top rankings load on start, ordered by sats of the last 7 days.
        waitFor { vm.rankings.value.isNotEmpty() }
        assertEquals(listOf("tr-peak", "tr-dust", "tr-drive", "tr-neon", "tr-porch"), vm.rankings.value.map { it.id })
        vm.openGenre("Ambient")
        waitFor { !vm.rankingsLoading.value && vm.rankings.value.size == 1 }
        assertEquals("Porch Light", vm.rankings.value.single().title)

        // Without the Stations chip a failed request surfaces its error; retry runs it again.
        vm.toggleType(DiscoverType.STATIONS)
        stub.outage = 1
        vm.search("lofi")
        waitFor { vm.searchState.value is WavlakeSearchState.Error }
        assertEquals("Service unavailable", (vm.searchState.value as WavlakeSearchState.Error).message)
        vm.retrySearch()
        waitFor { vm.searchState.value is WavlakeSearchState.Results }
        assertEquals(listOf("Lofi Moss"), results().artists.map { it.name })
        assertEquals(listOf("Dusty Lofi Morning"), results().tracks.map { it.track.title })
        assertEquals(listOf("Lofi"), results().genres)
        assertTrue(results().stations.isEmpty())

        // Turning the chip back on re-runs the search with the local stations.
        vm.toggleType(DiscoverType.STATIONS)
        waitFor { vm.searchState.value is WavlakeSearchState.Results && results().stations.isNotEmpty() }
        assertEquals(listOf("cliamp-lofi"), results().stations.map { it.id })
    }

    @Test
    fun playsSavesAndAddsTracksToPlaylists() = runBlocking {
        waitFor { vm.rankings.value.isNotEmpty() }
        val drive = vm.rankings.value.first { it.id == "tr-drive" }
        vm.playTrack(drive)
        assertEquals("Harbor Drive" to "Neon Harbor", playback.localMediaFlow.value)
        // A search hit carries no audio URL: its detail is fetched first.
        vm.playSearchTrack("tr-neon", "ar-neon", "Neon Rain")
        waitFor { playback.localMediaFlow.value == "Neon Rain" to "Neon Harbor" }

        vm.saveTrack(drive)
        waitFor { vm.notice.value != null }
        assertEquals("Saved “Harbor Drive” to Library", vm.notice.value)
        val song = library.getByPath("https://wavlake.com/media/tr-drive.mp3")!!
        assertEquals(listOf("Neon Harbor", "Harbor Drive", "wavlake", "ar-neon"),
            listOf(song.artist, song.title, song.source, song.wavlakeArtistId))
        vm.consumeNotice()
        vm.saveTrack(vm.rankings.value.first { it.id == "tr-porch" })
        waitFor { vm.notice.value != null }
        assertEquals("No playable audio for this track.", vm.notice.value)

        vm.consumeNotice()
        val mix = playlists.createPlaylist("Mix")
        val chill = playlists.createPlaylist("Chill")
        vm.addTrackToPlaylists(drive, listOf(mix, chill))
        waitFor { vm.notice.value != null }
        assertEquals("Added to 2 playlists", vm.notice.value)
        // The track already in the library is reused, not imported twice.
        assertEquals(listOf(song.id), playlists.getSongsInPlaylistOnce(mix).map { it.id })
        assertEquals(listOf(song.id), playlists.getSongsInPlaylistOnce(chill).map { it.id })
    }

    @Test
    fun featuresGenreMatchedTracksForTheStationWithinTheHourlyCap() = runBlocking {
        // Featuring switched off in the settings: nothing, and no request.
        val settings = WavlakeStationSettings(featureProbability = 1.0, maxFeaturedTracksPerHour = 2, maxFeaturedTracksPerQueue = 1)
        vm.saveSettings(settings.copy(enabled = false))
        assertEquals(emptyList<Any>(), vm.featuredFor("cliamp-lofi", "Lofi"))
        assertTrue(stub.requests.none { "genre=" in it })
        vm.saveSettings(settings)

        // "Lofi" draws from Downtempo, Ambient and Electronic; the Ambient track has no audio.
        val first = vm.featuredFor("cliamp-lofi", "Lofi").single()
        assertTrue(stub.requests.any { it.endsWith("days=30&limit=25&genre=Downtempo") })
        // The artist featured this hour is avoided while another remains.
        val second = vm.featuredFor("cliamp-lofi", "Lofi").single()
        assertEquals(setOf("tr-dust", "tr-drive"), setOf(first.id, second.id))
        // Two this hour: the cap is reached.
        assertEquals(emptyList<Any>(), vm.featuredFor("cliamp-lofi", "Lofi"))
    }
}
