/*
 * Exercises the discover screen and its view model against local stubs for the catalogue, relays,
 * an NWC wallet and a zap endpoint, all served from one host. It covers rankings and genre
 * filtering, search with a failed request and a retry, playing and saving tracks, and featuring
 * tracks on a station within hourly caps. It also covers artist pages that take their Lightning
 * address from a published profile, and zapping a track. Only the first test sets screen content;
 * the others call the view model directly and wait through the private looper-driven wait.
 */
package com.branolix.ui.discover

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.PlaylistRepository
import com.branolix.data.repository.StationRepository
import com.branolix.data.wavlake.WavlakeApi
import com.branolix.data.wavlake.WavlakeRepository
import com.branolix.data.wavlake.WavlakeStationSettings
import androidx.compose.runtime.mutableStateOf
import com.branolix.domain.model.WavlakeTrack
import com.branolix.nostr.DeviceKeyStore
import com.branolix.nostr.Nip19
import com.branolix.nostr.NostrKeys
import com.branolix.nostr.NostrService
import com.branolix.payments.NwcProvider
import com.branolix.payments.PaymentService
import com.branolix.payments.ZapService
import com.branolix.player.PlaybackManager
import com.branolix.stubs.LightningLedger
import com.branolix.stubs.NostrRelayStub
import com.branolix.stubs.NwcWalletStub
import com.branolix.stubs.StubHost
import com.branolix.stubs.StubNostr
import com.branolix.stubs.WavlakeStub
import com.branolix.stubs.WavlakeZapStub
import com.branolix.ui.theme.SatsAmpTheme
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiscoverTest {
    // The test activity is not in the app's manifest, so Robolectric is told of it first.
    @get:Rule(order = 0) val registered = TestRule { base, _ ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }
    @get:Rule(order = 1) val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = SatsAmpDatabase.create(context)
    private val library = LibraryRepository(db.savedSongDao())
    private val playlists = PlaylistRepository(db.playlistDao())
    private val playback = PlaybackManager(context, library)
    // Neon Harbor publishes its Nostr profile; the catalogue names its npub.
    private val artistSecret = ByteArray(32) { 7 }
    /**
     * The catalogue's npub for ar-neon comes from this secret, so a profile event later signed
     * with it is taken as that artist's.
     */
    private val stub = WavlakeStub(artists = WavlakeStub.SAMPLE_ARTISTS.map {
        if (it.id == "ar-neon") it.copy(npub = Nip19.npub(StubNostr.xOnlyPubkey(artistSecret))) else it
    })
    private val ledger = LightningLedger()
    private val relays = NostrRelayStub()
    /**
     * The balance is in msat; the zap test expects 29_000 left after paying 21 sats.
     */
    private val wallet = NwcWalletStub(relays, "relay.damus.io", ledger, 50_000)
    private val zapEndpoint = WavlakeZapStub(ledger)
    /**
     * Each registration returns the host, so the four stubs are chained onto one instance and
     * started together.
     */
    private val host = zapEndpoint.registerOn(relays.registerOn(stub.register(StubHost()))).start()
    /**
     * The key store is installed inside also, which runs before NostrKeys is built from the
     * context.
     */
    private val keys = NostrKeys(context.also { DeviceKeyStore.install() })
    private val nostr = NostrService(context, keys)
    private val repository = WavlakeRepository(context, WavlakeApi(), nostr, library)
    private val vm = WavlakeViewModel(repository, playback, playlists, StationRepository(context), context)

    @After fun close() { host.close(); db.close() }

    /** Runs the main looper (debounce included) until [cond] holds. */
    private fun waitFor(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // Polls without the compose rule and only moves the main looper 100 ms a round, so it also
        // serves tests that never set content.
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Throws ClassCastException unless the search state is Results, so it is called only after
     * results have appeared.
     */
    private fun results() = (vm.searchState.value as WavlakeSearchState.Results).results

    /** Waits until the screen shows [text]. */
    private fun shows(text: String) = waitFor {
        // Counts every match instead of using a single-node finder, which would fail when the text
        // appears more than once.
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun searchesWithFilterChipsShowsGenreRankingsAndRetriesAFailedSearch() {
        compose.setContent { SatsAmpTheme { DiscoverScreen({}, {}, vm) } }
        // The top rankings load on start, ordered by sats of the last 7 days.
        shows("Peak Hour")
        assertEquals(listOf("tr-peak", "tr-dust", "tr-drive", "tr-neon", "tr-porch"), vm.rankings.value.map { it.id })
        compose.onNodeWithText("Electronic").performClick()
        // The Electronic chip narrows the rankings to the one electronic track.
        waitFor { vm.rankings.value.map { it.title } == listOf("Harbor Drive") }
        shows("TOP · ELECTRONIC")

        // Without the Stations chip a failed request surfaces its error; retry runs it again.
        compose.onNodeWithText("Stations").performClick()
        // With the outage set to 1 the first search fails, and the retry that follows succeeds.
        stub.outage = 1
        compose.onNodeWithText("Search artists, tracks, genres, stations").performTextInput("lofi")
        shows("Service unavailable")
        compose.onNodeWithText("Retry").performClick()
        shows("Lofi Moss")
        shows("Dusty Lofi Morning")
        // The query lofi matches an artist, a track and a genre, and with the chip off no stations
        // come back.
        assertEquals(listOf("Lofi"), results().genres)
        assertTrue(results().stations.isEmpty())

        // Turning the chip back on re-runs the search with the local stations.
        compose.onNodeWithText("Stations").performClick()
        // Turning the chip on runs the search again, so the wait holds until the new results
        // include stations.
        waitFor { results().stations.isNotEmpty() }
        // Scrolls the first scrollable container until the station row is in view.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Lofi Stream"))
        assertEquals(listOf("cliamp-lofi"), results().stations.map { it.id })
    }

    @Test
    fun playsSavesAndAddsTracksToPlaylists() = runBlocking {
        waitFor { vm.rankings.value.isNotEmpty() }
        val drive = vm.rankings.value.first { it.id == "tr-drive" }
        vm.playTrack(drive)
        // Playing a ranked track sets the media pair at once, with no wait.
        assertEquals("Harbor Drive" to "Neon Harbor", playback.localMediaFlow.value)
        // A search hit carries no audio URL: its detail is fetched first.
        vm.playSearchTrack("tr-neon", "ar-neon", "Neon Rain")
        // The detail fetch runs asynchronously, so the media pair is waited for.
        waitFor { playback.localMediaFlow.value == "Neon Rain" to "Neon Harbor" }

        vm.saveTrack(drive)
        waitFor { vm.notice.value != null }
        assertEquals("Saved “Harbor Drive” to Library", vm.notice.value)
        // The saved song's path is the track's media URL, so that URL is used to look it up.
        val song = library.getByPath("https://wavlake.com/media/tr-drive.mp3")!!
        assertEquals(listOf("Neon Harbor", "Harbor Drive", "wavlake", "ar-neon"),
            listOf(song.artist, song.title, song.source, song.wavlakeArtistId))
        // Clears the notice so the next wait sees only the new one.
        vm.consumeNotice()
        vm.saveTrack(vm.rankings.value.first { it.id == "tr-porch" })
        waitFor { vm.notice.value != null }
        // The tr-porch ranking entry has no audio, so saving it gives this notice and adds
        // nothing.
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
        // With featuring disabled, the call returns before any genre request reaches the stub.
        assertTrue(stub.requests.none { "genre=" in it })
        vm.saveSettings(settings)

        // "Lofi" draws from Downtempo, Ambient and Electronic; the Ambient track has no audio.
        val first = vm.featuredFor("cliamp-lofi", "Lofi").single()
        // Genre rankings are requested over 30 days, 25 at most.
        assertTrue(stub.requests.any { it.endsWith("days=30&limit=25&genre=Downtempo") })
        // The artist featured this hour is avoided while another remains.
        val second = vm.featuredFor("cliamp-lofi", "Lofi").single()
        assertEquals(setOf("tr-dust", "tr-drive"), setOf(first.id, second.id))
        // Two this hour: the cap is reached.
        assertEquals(emptyList<Any>(), vm.featuredFor("cliamp-lofi", "Lofi"))
    }

    @Test
    fun opensArtistPageWithTheLightningAddressFromTheArtistsProfile() {
        // A kind 0 profile event, signed with the artist's secret, carries lud16, the Lightning
        // address the artist page takes up.
        relays.publish("relay.wavlake.com", StubNostr.signedEvent(artistSecret, 0, """{"name":"Neon Harbor","lud16":"neon@getalby.com"}""", emptyList()))
        vm.openArtist("ar-neon", "Neon Harbor")
        // The detail and the address arrive separately, so the wait holds until both are present.
        waitFor { vm.artistDetail.value != null && vm.addressFor("ar-neon") != null }
        val detail = vm.artistDetail.value!!
        assertEquals(listOf("Neon Harbor", "Synth nights from the coast."), listOf(detail.artist.name, detail.artist.bio))
        assertEquals(listOf("Electronic", "Electronica"), detail.artist.genres)
        assertEquals(listOf("Harbor Drive", "Neon Rain"), detail.tracks.map { it.title })
        assertEquals("neon@getalby.com", vm.addressFor("ar-neon"))

        // An artist the catalogue doesn't know shows its name and the server's message.
        vm.openArtist("ar-gone", "Gone Band")
        waitFor { vm.notice.value != null }
        // The notice carries the stub's error message.
        assertEquals("Artist not found", vm.notice.value)
        // The detail falls back to the name passed to openArtist.
        assertEquals("Gone Band", vm.artistDetail.value!!.artist.name)
        vm.closeArtist()
        assertEquals(null, vm.selectedArtistId.value)
    }

    @Test
    fun zapsATrackThroughZapService() {
        val nwc = NwcProvider(context).apply { assertTrue(connect(wallet.pairingUri)) }
        val zapVm = WavlakeZapViewModel(ZapService(nostr, keys, PaymentService { listOf(nwc) }))
        val zapTarget = mutableStateOf<ZapTarget?>(null)
        val trackZap = mutableStateOf<WavlakeTrack?>(null)
        // The handler is given a map with a known address for one artist, plus the two states it
        // fills in.
        val onZap = TrackZapClickHandler(vm, mutableStateOf(mapOf("ar-volt" to "volt@getalby.com")), zapTarget, trackZap)
        waitFor { vm.rankings.value.isNotEmpty() }

        // A known address opens the tip sheet for the artist.
        onZap(vm.rankings.value.first { it.id == "tr-peak" })
        // The artist's address is known, so the handler fills the tip target straight from the
        // track.
        assertEquals(ZapTarget("ar-volt", "Voltline", "Peak Hour", "volt@getalby.com"), zapTarget.value)
        // Otherwise the track is resolved first; one without audio can't be zapped.
        onZap(vm.rankings.value.first { it.id == "tr-porch" })
        waitFor { vm.notice.value != null }
        assertEquals("This track can't be zapped yet.", vm.notice.value)
        onZap(WavlakeTrack(id = "tr-dust", title = "Dusty Lofi Morning", artistId = "ar-moss", artistName = "Lofi Moss"))
        // With no known address, the track is resolved first and, since it has audio, handed over
        // for zapping.
        waitFor { trackZap.value != null }

        zapVm.zap(trackZap.value!!, 21, "lovely")
        // Paid, then up to 10 s waiting for a receipt that the endpoint doesn't publish.
        waitFor(20_000) { zapVm.state.value != TrackZapState.Sending }
        assertEquals(TrackZapState.Sent, zapVm.state.value)
        val (request, invoice) = zapEndpoint.accepted.single()
        // The zap request's tags refer to the track through an entry containing 32123:.
        assertTrue(request.getJSONArray("tags").toString().contains("32123:"))
        assertTrue(ledger.invoices.getValue(invoice).paid)
        // 50_000 - 21 × 1000 = 29_000 msat remain in the wallet.
        assertEquals(29_000L, wallet.balanceMsat)
    }
}
