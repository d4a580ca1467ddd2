/*
 * Runs the player end to end under Robolectric. start() serves a radio stream stub on a StubHost,
 * creates and binds PlaybackService, sets up MainActivity, and waits for a media session before
 * syncing the view model. Tests act through PlayerViewModel, and once through LibraryViewModel.
 * They poll with runUntil on either the service session's Player or the view model's uiState,
 * since the two update separately. Each stub frame carries a marker byte and a song index, so the
 * save test can tell which song every saved frame came from. A database per test backs the library
 * and playlist checks.
 */
package com.branolix.player

import android.content.ComponentName
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.PlaylistRepository
import com.branolix.stubs.RadioStreamStub
import com.branolix.stubs.StubHost
import com.branolix.ui.MainActivity
import com.branolix.ui.library.LibraryViewModel
import com.branolix.ui.player.PlayerViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.mp3.MP3File
import org.jaudiotagger.tag.FieldKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioManager
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/**
 * The player's jobs, from the app's start: MainActivity connects PlaybackManager to PlaybackService
 * (Robolectric hands the service's binder to the bind, as Android would), and PlayerViewModel drives it
 * against the radio stream stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackJobsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * start() replaces this when a test passes its own stream, so title(), stub.songs and
     * stub.requests read the stream actually served.
     */
    private var stub = RadioStreamStub()
    /**
     * This stays null until start() runs, so stop() closes a host only if one was started.
     */
    private var host: StubHost? = null
    private lateinit var serviceController: ServiceController<PlaybackService>
    private lateinit var activityController: ActivityController<MainActivity>
    private lateinit var vm: PlayerViewModel
    /**
     * Read afresh on each use from the service's first session, which start() waits for.
     */
    private val player: Player get() = serviceController.get().sessions.first().player

    private fun start(stream: RadioStreamStub = stub) {
        stub = stream
        host = stream.registerOn(StubHost()).start()
        serviceController = Robolectric.buildService(PlaybackService::class.java).create()
        // The service's binder is fetched directly and registered for its component, so the bind
        // MainActivity makes to PlaybackService receives it.
        val binder = serviceController.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
        activityController = Robolectric.buildActivity(MainActivity::class.java).setup()
        vm = ViewModelProvider(activityController.get())[PlayerViewModel::class.java]
        // The view model syncs only once the service has a session, so it reads a real player
        // state.
        runUntil { serviceController.get().sessions.isNotEmpty() }
        vm.syncPlaybackState()
    }

    /**
     * A new database per test instance, closed in stop(). The repositories let tests seed songs
     * and read playlists.
     */
    private val db = SatsAmpDatabase.create(app)
    private val library = LibraryRepository(db.savedSongDao())
    private val playlists = PlaylistRepository(db.playlistDao())

    @After
    fun stop() {
        db.close()
        // These are torn down only if start() built them. The activity goes through pause, stop
        // and destroy in lifecycle order.
        if (::activityController.isInitialized) activityController.pause().stop().destroy()
        if (::serviceController.isInitialized) serviceController.destroy()
        host?.close()
    }

    /** Runs the main looper, its clock abreast of real time (or [clockStepMs] ahead), until [done] holds. */
    private fun runUntil(timeoutMs: Long = 15_000, clockStepMs: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor moves the looper clock by clockStepMs and runs whatever falls due, so
            // delayed tasks such as timers and retries fire. A larger step makes minutes of player
            // time pass in a few real polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs))
            Thread.sleep(20)
        }
    }

    /**
     * Wraps the index around the stub's song list: with three songs, title(3) would be songs[0].
     */
    private fun title(i: Long) = stub.songs[(i % stub.songs.size).toInt()]
    /**
     * Uses the same "artist - title" form as the stub's song entries. Absent metadata prints as
     * null.
     */
    private fun shown() = vm.uiState.value.let { "${it.lastMetadata?.artist} - ${it.lastMetadata?.title}" }
    private val lofiStream get() = vm.uiState.value.stations.first { it.url == RadioStreamStub.URL }

    @Test
    fun playAStationFillsTheBufferAndTheTitleFollowsTheStream() {
        // Songs are 300 000 bytes each, so the stream reaches the next song while the test waits.
        start(RadioStreamStub(songBytes = 300_000))
        vm.playStation(lofiStream)
        runUntil { player.playWhenReady && player.currentMediaItem != null }
        // The media item's URI is the station URL itself.
        assertEquals(RadioStreamStub.URL, player.currentMediaItem!!.localConfiguration!!.uri.toString())

        runUntil { vm.uiState.value.bufferState == PlaybackManager.BufferState.READY && vm.uiState.value.hasMetadata }
        assertTrue(vm.uiState.value.bufferBytesWritten > 0)
        val first = shown()
        assertTrue(first in stub.songs)
        // The next song comes on air, and the title follows it.
        runUntil { shown() != first }
        // The new title is the stub's next song, wrapping past the end of the list.
        assertEquals(title(stub.songs.indexOf(first) + 1L), shown())
        assertEquals("Lofi Stream", vm.uiState.value.currentStation!!.name)
        runUntil { vm.uiState.value.isPlaying }
    }

    @Test
    fun playPauseAndStop() {
        start()
        vm.playStation(lofiStream)
        runUntil { vm.uiState.value.isPlaying }
        vm.togglePlayPause()
        // Pausing is awaited on both the player and uiState, which update separately.
        runUntil { !player.playWhenReady && !vm.uiState.value.isPlaying }
        vm.togglePlayPause()
        runUntil { player.playWhenReady && vm.uiState.value.isPlaying }
        vm.stop()
        runUntil { player.playbackState == Player.STATE_IDLE }
        assertFalse(vm.uiState.value.isPlaying)
        assertEquals(PlaybackManager.BufferState.IDLE, vm.uiState.value.bufferState)
    }

    @Test
    fun nextAndPreviousStationCycleThroughTheStationList() {
        start()
        val stations = vm.uiState.value.stations
        val (lofi, synthwave) = stations.first { it.id == "cliamp-lofi" } to stations.first { it.id == "cliamp-synthwave" }
        // The two stations are adjacent, so next from lofi must land on synthwave.
        assertEquals(stations.indexOf(lofi) + 1, stations.indexOf(synthwave))
        vm.playStation(lofi)
        // The player opened again: a new view model finds the station on air in the list by its URL.
        vm = ViewModelProvider(activityController.get())["reopened", PlayerViewModel::class.java]
        // This view model has never played anything itself, so next must work from the station on
        // air.
        vm.next()
        runUntil { player.currentMediaItem?.localConfiguration?.uri.toString() == synthwave.url }
        assertEquals(synthwave, vm.uiState.value.currentStation)
        // Syncing before previous keeps the view model's station in step with the player.
        vm.syncPlaybackState()
        vm.previous()
        runUntil { player.currentMediaItem?.localConfiguration?.uri.toString() == lofi.url }
        assertEquals(lofi, vm.uiState.value.currentStation)

        // A library song plays, the player opens, a station is picked there: next goes to the next station.
        runBlocking { library.insert(SavedSongEntity(fileName = "a.mp3", filePath = "/m/a.mp3", artist = "A", title = "Song")) }
        val libraryVm = ViewModelProvider(activityController.get())[LibraryViewModel::class.java]
        runUntil { libraryVm.uiState.value.songs.isNotEmpty() }
        // With one saved song, shuffle puts that song on the player, and its URI is the stored
        // file path.
        libraryVm.shufflePlay()
        runUntil { player.currentMediaItem?.localConfiguration?.uri.toString() == "/m/a.mp3" }
        vm = ViewModelProvider(activityController.get())["over a library song", PlayerViewModel::class.java]
        // Picking lofi in this view model must make next ignore the library song and go to
        // synthwave.
        vm.playStation(lofi)
        vm.next()
        runUntil { player.currentMediaItem?.localConfiguration?.uri.toString() == synthwave.url }
    }

    @Test
    fun speedRepeatAndShuffleReachThePlayer() {
        start()
        vm.playStation(lofiStream)
        runUntil { vm.uiState.value.isPlaying }
        vm.setSpeed(1.5f)
        // One cycle from the start reaches REPEAT_MODE_ALL here, and a second reaches
        // REPEAT_MODE_ONE.
        vm.cycleRepeat()
        vm.toggleShuffle()
        // The player is checked first and then uiState, since each catches up on its own.
        runUntil { player.playbackParameters.speed == 1.5f && player.repeatMode == Player.REPEAT_MODE_ALL && player.shuffleModeEnabled }
        runUntil { vm.uiState.value.repeatMode == Player.REPEAT_MODE_ALL && vm.uiState.value.shuffleEnabled }
        assertEquals(1.5f, vm.uiState.value.speed)
        vm.setSpeed(3f)
        // A requested 3x is held to 2x on the player.
        runUntil { player.playbackParameters.speed == 2f }
        vm.cycleRepeat()
        runUntil { vm.uiState.value.repeatMode == Player.REPEAT_MODE_ONE }
    }

    @Test
    fun sleepTimerPausesWhenItRunsOut() {
        start()
        vm.playStation(lofiStream)
        runUntil { vm.uiState.value.isPlaying }
        vm.startSleepTimer(1)
        // The one-minute timer counts down from at most 60 000 ms.
        runUntil { vm.uiState.value.sleepRemainingMs in 1..60_000 }
        // Starting a two-minute timer replaces the one-minute one.
        vm.startSleepTimer(2)
        // With 5-second clock steps, the two minutes run out in about 24 polls.
        runUntil(clockStepMs = 5_000) { !player.playWhenReady }
        assertEquals(0L, vm.uiState.value.sleepRemainingMs)
    }

    @Test
    fun reconnectsAfterTheStreamDrops() {
        start(RadioStreamStub().apply { connectionBytes = 250_000 })
        vm.playStation(lofiStream)
        runUntil { vm.uiState.value.hasMetadata }
        // The server ends the connection after 250 000 bytes; the reader connects again and the buffer goes on.
        runUntil(timeoutMs = 20_000) { vm.uiState.value.bufferBytesWritten > 300_000 }
        // Each connection is a separate request sent with the app's User-Agent, so at least two
        // requests mean the reader reconnected.
        assertTrue(stub.requests.count { it.getHeader("User-Agent") == "SatsAmp/0.1" } >= 2)
    }

    @Test
    fun aFailedPlayerReconnectsWithBackOff() {
        // offline makes the stub refuse the stream until it is cleared.
        start(RadioStreamStub().apply { offline = true })
        vm.playStation(lofiStream)
        // Each retry waits twice as long as the one before.
        for (s in listOf(1, 2, 4)) runUntil(clockStepMs = 200) { vm.uiState.value.error?.endsWith("reconnecting in ${s}s") == true }
        assertEquals(PlaybackManager.BufferState.ERROR, vm.uiState.value.bufferState)
        stub.offline = false
        // With the stream back, a later retry plays without another playStation call.
        runUntil { vm.uiState.value.isPlaying && vm.uiState.value.bufferState == PlaybackManager.BufferState.READY }
    }

    @Test
    fun saveTheCurrentSongThenAddItToChosenAndNewPlaylists() {
        // Each song far outlasts the 200 000 bytes waited for before a save.
        start(RadioStreamStub(songBytes = 1_000_000).apply { connectionBytes = 8_000_000 })
        vm.playStation(lofiStream)
        val song = saveWhenASongHasJustBegun()
        runUntil { vm.uiState.value.showPlaylistPicker }
        val saved = vm.uiState.value.lastSaveResult!!
        // If the save failed, its error text serves as the assertion message.
        assertTrue(saved.error, saved.success)
        // The file is saved under the app's external Music directory, in RadAmp, and named "artist
        // - title.mp3".
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "RadAmp/$song.mp3")
        assertEquals(file.absolutePath, saved.filePath)
        val mp3 = AudioFileIO.read(file) as MP3File
        assertEquals(song, "${mp3.tag.getFirst(FieldKey.ARTIST)} - ${mp3.tag.getFirst(FieldKey.TITLE)}")
        assertEquals("Lofi Stream", mp3.tag.getFirst(FieldKey.ALBUM))
        // Whole frames of the broadcast, all of the song being saved.
        val audio = file.readBytes().let { it.copyOfRange(mp3.getMP3AudioHeader().mp3StartByte.toInt(), it.size) }
        // More than 200 000 bytes of the song were waited for before saving, and at least 160 000
        // must be kept.
        assertTrue(audio.size >= 160_000)
        // Each whole frame must start with 0xFF and carry this song's index at SONG_MARK. "and
        // 0xFF" reads that byte unsigned.
        for (f in 0 until audio.size / RadioStreamStub.FRAME_BYTES) {
            assertEquals(0xFF.toByte(), audio[f * RadioStreamStub.FRAME_BYTES])
            assertEquals(song, title(audio[f * RadioStreamStub.FRAME_BYTES + RadioStreamStub.SONG_MARK].toLong() and 0xFF))
        }

        // The library row is found by splitting the shown song at " - ".
        val row = runBlocking { library.getByArtistTitle(song.substringBefore(" - "), song.substringAfter(" - ")) }!!
        // The picker targets the row just saved.
        assertEquals(row.id, vm.uiState.value.pickedSongId)
        assertEquals(file.length(), row.fileSize)
        val chosen = runBlocking { listOf(playlists.createPlaylist("Chill"), playlists.createPlaylist("Focus")) }
        vm.addToPlaylists(chosen)
        runUntil { vm.uiState.value.playlistPickerMessage == "Added to 2 playlists" }
        // Each chosen playlist holds exactly the saved row.
        chosen.forEach { id -> assertEquals(listOf(row.id), runBlocking { playlists.getSongsInPlaylistOnce(id) }.map { it.id }) }

        // The next song: saved, then added to a playlist made in the picker.
        val next = saveWhenASongHasJustBegun()
        runUntil { vm.uiState.value.showPlaylistPicker }
        vm.createPlaylistAndAdd("Road trip")
        runUntil { vm.uiState.value.playlistPickerMessage == "Created \"Road trip\" and added song" }
        val roadTrip = runBlocking { playlists.getPlaylistByName("Road trip") }!!
        assertEquals(listOf(next), runBlocking { playlists.getSongsInPlaylistOnce(roadTrip.id) }.map { "${it.artist} - ${it.title}" })
    }

    /** Waits for a title change, lets 200 000 bytes of the new song in, and saves; returns the song. */
    private fun saveWhenASongHasJustBegun(): String {
        // Waiting for a title change means the buffer holds the new song from its beginning, not a
        // song already under way.
        runUntil { vm.uiState.value.hasMetadata }
        val before = shown()
        runUntil { shown() != before }
        val song = shown()
        val from = vm.uiState.value.bufferBytesWritten
        runUntil { vm.uiState.value.bufferBytesWritten > from + 200_000 }
        vm.saveSong()
        return song
    }

    @Test
    fun tooLittleBufferedAndAlreadySavedAreRefused() {
        // At 40 000 bytes per second the buffer fills slowly, so a save right after the title
        // appears finds too little audio.
        start(RadioStreamStub(bytesPerSecond = 40_000))
        vm.playStation(lofiStream)
        runUntil { vm.uiState.value.hasMetadata }
        vm.saveSong()
        runUntil { vm.uiState.value.saveState == PlaybackManager.SaveState.ERROR }
        assertEquals("Not enough audio buffered. Wait for the song to play longer.", vm.uiState.value.lastSaveResult!!.error)

        val meta = vm.uiState.value.lastMetadata!!
        // A row with the same artist and title makes the next save a duplicate.
        runBlocking { library.insert(SavedSongEntity(fileName = "x.mp3", filePath = "/x.mp3", artist = meta.artist, title = meta.title)) }
        // The state falls back to IDLE after the error before the second save is tried.
        runUntil { vm.uiState.value.saveState == PlaybackManager.SaveState.IDLE }
        vm.saveSong()
        runUntil { vm.uiState.value.saveState == PlaybackManager.SaveState.ERROR }
        assertEquals("Already in your library: ${meta.title}", vm.uiState.value.lastSaveResult!!.error)
        // A refused save opens no playlist picker.
        assertFalse(vm.uiState.value.showPlaylistPicker)
    }

    @Test
    fun pausesWhenTheBluetoothOutputGoesAway() {
        start()
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()
        // A Bluetooth A2DP output is present before playback, so removing it later counts as the
        // output going away.
        audio.addOutputDevice(headset, true)
        vm.playStation(lofiStream)
        runUntil { vm.uiState.value.isPlaying }
        // Robolectric calls every device callback on the calling thread, whatever handler it was
        // registered with; ExoPlayer's own one must run on its playback thread, so it sits this out.
        @Suppress("UNCHECKED_CAST")
        val callbacks = ShadowAudioManager::class.java.getDeclaredField("audioDeviceCallbacks")
            .apply { isAccessible = true }.get(audio) as MutableSet<AudioDeviceCallback>
        // Only media3's callback is taken out. The app's own callback stays registered and sees
        // the removal.
        callbacks.removeAll { it.javaClass.name.startsWith("androidx.media3") }
        audio.removeOutputDevice(headset, true)
        runUntil { !player.playWhenReady && !vm.uiState.value.isPlaying }
    }
}
