/*
 * Coordinates live-station and local-file playback through a media3 MediaController bound to
 * PlaybackService, and mirrors player state into properties, StateFlows and a PlaybackListener.
 * Starting a station tears down the old pipeline and creates a RollingAudioBuffer. It then sends
 * the URL to the controller and starts an IcyStreamReader: its audio fills the buffer, and its
 * metadata goes into MetadataTimeline with its byte offset. saveCurrentSong hands the buffer and
 * timeline to SaveSongUseCase on a background coroutine. Player errors schedule backoff reconnects
 * and reader errors schedule a delayed reader restart, unless the user stopped or a local queue is
 * playing. connect() must run before other calls, and disconnect() releases everything.
 */
package com.branolix.player

import android.content.ComponentName
import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.branolix.data.repository.LibraryRepository
import com.branolix.recording.IcyStreamReader
import com.branolix.recording.MetadataTimeline
import com.branolix.recording.RollingAudioBuffer
import com.branolix.recording.SaveSongUseCase
import com.branolix.recording.StreamMetadata
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Central playback coordinator.
 *
 * Uses a MediaController to communicate with PlaybackService, which hosts the
 * MediaSession.
 *
 * Architecture flow:
 *   1. playStation() is called
 *   2. RollingAudioBuffer is initialized
 *   3. IcyStreamReader connects to the stream URL
 *   4. As ICY data arrives:
 *      - Audio bytes are written to RollingAudioBuffer
 *      - Metadata (artist/title + byte offset) is appended to MetadataTimeline
 *   5. PlaybackService plays the stream for audio output
 *   6. When save button is pressed:
 *      - SaveSongUseCase reads from buffer
 *      - Uses MetadataTimeline to find correct song
 */
@Singleton
class PlaybackManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val libraryRepository: LibraryRepository
) {
    /**
     * Reconnect delays start at RECONNECT_BASE_DELAY_MS and double per attempt up to
     * RECONNECT_MAX_DELAY_MS. A session that stayed ready longer than RECONNECT_STABLE_MS restarts
     * the doubling. ICY_RESTART_DELAY_MS is the fixed wait before a failed ICY reader is
     * restarted.
     */
    companion object {
        private const val TAG = "PlaybackManager"
        private const val RECONNECT_BASE_DELAY_MS = 1_000L
        private const val RECONNECT_MAX_DELAY_MS = 30_000L
        private const val RECONNECT_STABLE_MS = 10_000L
        private const val ICY_RESTART_DELAY_MS = 5_000L
    }

    // ── State ───────────────────────────────────────────────────────
    var currentStationName: String = ""
        private set

    /**
     * Null while a local queue plays. togglePlayPause, the reconnect path and the ICY restart path
     * read it to decide whether to restart a station, and compare it with the URL they captured so
     * that stale retries are dropped.
     */
    var currentStationUrl: String? = null
        private set

    /**
     * Written by onIsPlayingChanged and cleared in stop() and on STATE_ENDED; the Bluetooth
     * removal callback pauses only when it is true.
     */
    var isPlaying: Boolean = false
        private set

    /**
     * Moves to INITIALIZING and then BUFFERING in initBuffer, to READY on the first ICY audio
     * chunk, to ERROR on a player error, and back to IDLE whenever stopAll releases the buffer;
     * saveCurrentSong requires READY.
     */
    var bufferState: BufferState = BufferState.IDLE
        private set

    /**
     * SAVING blocks overlapping saves; SUCCESS or ERROR falls back to IDLE three seconds after the
     * result is published, unless a new save has moved it to SAVING meanwhile.
     */
    var saveState: SaveState = SaveState.IDLE
        private set

    /**
     * Only assigned after a save attempt that got past the buffer check; the early "Buffer not
     * ready" rejection goes to the listener without touching it.
     */
    var lastSaveResult: SaveSongUseCase.SaveResult? = null
        private set

    // ── State Flows (for Compose) ───────────────────────────────────
    private val _currentStationNameFlow = MutableStateFlow("")
    /**
     * Holds the station name for streams; for local queues it holds the current track as "title —
     * artist", or just the title when the artist is blank, and it is refreshed on each media item
     * transition.
     */
    val currentStationNameFlow: StateFlow<String> = _currentStationNameFlow.asStateFlow()

    private val _currentStationUrlFlow = MutableStateFlow<String?>(null)
    val currentStationUrlFlow: StateFlow<String?> = _currentStationUrlFlow.asStateFlow()

    private val _isPlayingFlow = MutableStateFlow(false)
    /**
     * Set from onIsPlayingChanged and on STATE_ENDED.
     */
    val isPlayingFlow: StateFlow<Boolean> = _isPlayingFlow.asStateFlow()

    /** True while playing a local/imported media file (not a live station). */
    private val _isLocalFlow = MutableStateFlow(false)
    /**
     * While true, togglePlayPause only resumes, and pending reconnects and ICY restarts give up.
     */
    val isLocalFlow: StateFlow<Boolean> = _isLocalFlow.asStateFlow()

    /** Title/artist of the currently playing local file. */
    private val _localMediaFlow = MutableStateFlow<Pair<String, String>?>(null)
    /**
     * First is the title, second the artist.
     */
    val localMediaFlow: StateFlow<Pair<String, String>?> = _localMediaFlow.asStateFlow()

    /** Last artist/title reported by the live stream (ICY). */
    private val _lastStreamMetaFlow = MutableStateFlow<StreamMetadata?>(null)
    /**
     * Replaced only by ICY updates carrying a non-empty artist or title, so blank metadata between
     * songs keeps the last song shown; cleared when a new station or local queue starts.
     */
    val lastStreamMetaFlow: StateFlow<StreamMetadata?> = _lastStreamMetaFlow.asStateFlow()

    /** Playback speed (1.0f = normal, range 0.5f–2.0f). */
    private val _speedFlow = MutableStateFlow(1.0f)
    /**
     * Kept across items, because playStation and playLocalQueue both reapply it to the controller.
     */
    val speedFlow: StateFlow<Float> = _speedFlow.asStateFlow()

    /** Player repeat mode constants. */
    private val _repeatModeFlow = MutableStateFlow(0)
    /**
     * Updated only from onRepeatModeChanged, so a setRepeatMode call shows up here once the player
     * reports the change.
     */
    val repeatModeFlow: StateFlow<Int> = _repeatModeFlow.asStateFlow()

    private val _shuffleEnabledFlow = MutableStateFlow(false)
    /**
     * Set directly by playStation and playLocalQueue, and otherwise from
     * onShuffleModeEnabledChanged.
     */
    val shuffleEnabledFlow: StateFlow<Boolean> = _shuffleEnabledFlow.asStateFlow()

    /** Remaining milliseconds on the sleep timer (0 when off). */
    private val _sleepRemainingMsFlow = MutableStateFlow(0L)
    /**
     * Ticks about once per second while the timer coroutine runs.
     */
    val sleepRemainingMsFlow: StateFlow<Long> = _sleepRemainingMsFlow.asStateFlow()

    /** Id of the currently playing local track (null for streams or tracks without an id). */
    private val _currentLocalTrackIdFlow = MutableStateFlow<Long?>(null)
    /**
     * Parsed from the MediaItem mediaId, which playLocalQueue sets to the track id or, lacking
     * one, the file path; a path fails toLongOrNull and yields null.
     */
    val currentLocalTrackIdFlow: StateFlow<Long?> = _currentLocalTrackIdFlow.asStateFlow()

    private val _bufferStateFlow = MutableStateFlow(PlaybackManager.BufferState.IDLE)
    /**
     * Mirrors bufferState; both are written together in updateBufferState.
     */
    val bufferStateFlow: StateFlow<PlaybackManager.BufferState> = _bufferStateFlow.asStateFlow()

    // ── Components ──────────────────────────────────────────────────
    val metadataTimeline = MetadataTimeline()
    /**
     * Replaced on each station start and released in stopAll; null while a local queue plays or
     * nothing is running.
     */
    var audioBuffer: RollingAudioBuffer? = null
        private set
    /**
     * The current reader. Its listener callbacks compare against this field, so events from a
     * replaced reader are dropped.
     */
    private var icyReader: IcyStreamReader? = null
    /**
     * Created in connect(), so saveCurrentSong depends on connect() having run first.
     */
    private lateinit var saveSongUseCase: SaveSongUseCase

    // ── MediaController ─────────────────────────────────────────────
    // Nullable because the controller is populated asynchronously
    // when the controller future resolves in connect().
    private var controller: MediaController? = null
    /**
     * Kept so disconnect() can cancel a connection still in progress.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null

    // Set once the user stops playback; auto-reconnect only fires for
    // transport errors on an active stream.
    private var userStopped: Boolean = false

    // elapsedRealtime of the latest STATE_READY entry; used to reset the backoff
    // budget once a session has been stable for RECONNECT_STABLE_MS.
    private var readyAtMs: Long = 0L

    /**
     * Exponent for the reconnect delay, held between 0 and 6; stopAll resets it to 0, and so does
     * scheduleReconnect after a stable session.
     */
    private var reconnectAttempt: Int = 0

    // ── Scope ───────────────────────────────────────────────────────
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * At most one reconnect is pending, because scheduleReconnect returns early while this job is
     * active.
     */
    private var reconnectJob: Job? = null
    /**
     * Pending ICY reader restart; stopIcyReader cancels it.
     */
    private var icyRestartJob: Job? = null
    /**
     * Sleep countdown coroutine, cancelled and replaced by startSleepTimer and cancelSleepTimer.
     */
    private var sleepJob: Job? = null

    // ── Bluetooth route ─────────────────────────────────────────────
    private val audioManager: AudioManager? = context.getSystemService(AudioManager::class.java)
    /**
     * Whether any output device was Bluetooth A2DP at the last updateBtRoute call; the removal
     * callback compares it before and after refreshing to detect a lost route.
     */
    private var wasBtA2dpConnected: Boolean = false
    /**
     * Prevents registering deviceCallback twice when connect() is called again, and lets
     * disconnect() unregister only what was registered.
     */
    private var deviceCallbackRegistered: Boolean = false

    // Pauses playback when the Bluetooth A2DP output disappears.
    private val deviceCallback = object : AudioDeviceCallback() {
        // Only refreshes the flag; a newly added A2DP device does not start playback.
        override fun onAudioDevicesAdded(devices: Array<out AudioDeviceInfo>) {
            updateBtRoute()
        }

        override fun onAudioDevicesRemoved(devices: Array<out AudioDeviceInfo>) {
            // The flag is captured before refreshing so the check below sees a change from
            // connected to disconnected. Removing an unrelated device while A2DP stays connected
            // leaves both values true and does nothing.
            val hadBt = wasBtA2dpConnected
            updateBtRoute()
            if (hadBt && !wasBtA2dpConnected && isPlaying) {
                Log.d(TAG, "Bluetooth audio route lost — pausing")
                try {
                    // With no connected controller there is nothing to pause.
                    controller?.pause()
                } catch (e: Exception) {
                    Log.w(TAG, "Pause on BT loss failed", e)
                }
            }
        }
    }

    // ── Listener ────────────────────────────────────────────────────
    var listener: PlaybackListener? = null

    /**
     * Callback sink for code that does not collect the StateFlows. Callbacks run on the thread of
     * the triggering event: main for player and device events, Main for save results, and
     * whichever thread IcyStreamReader uses for ICY events.
     */
    interface PlaybackListener {
        fun onPlaybackStateChanged(isPlaying: Boolean)
        fun onStationChanged(name: String, url: String)
        fun onBufferStateChanged(state: PlaybackManager.BufferState)
        fun onSaveStateChanged(state: PlaybackManager.SaveState, result: SaveSongUseCase.SaveResult?)
        fun onMetadataUpdate(artist: String, title: String)
        fun onIcyMetadata(metadata: StreamMetadata)
        /**
         * Receives the buffer's running byte total after each write, or 0 when no buffer exists.
         */
        fun onBufferBytesWritten(totalBytes: Long)
        fun onError(message: String)
    }

    // ── Lifecycle ───────────────────────────────────────────────────

    fun connect() {
        // A fresh scope is needed because disconnect() cancels the previous one, and a cancelled
        // scope runs nothing launched in it; this lets connect() follow disconnect().
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        saveSongUseCase = SaveSongUseCase(context, libraryRepository)

        if (!deviceCallbackRegistered) {
            // Seeds wasBtA2dpConnected before registering, so the first removal event compares
            // against the real starting route.
            updateBtRoute()
            try {
                // Device callbacks are delivered on the main looper, the same thread as the player
                // listener.
                audioManager?.registerAudioDeviceCallback(deviceCallback, Handler(Looper.getMainLooper()))
                deviceCallbackRegistered = true
            } catch (e: Exception) {
                Log.w(TAG, "BT route tracking unavailable", e)
            }
        }

        // Build MediaController to connect to PlaybackService
        val sessionToken = SessionToken(context, ComponentName(context, PlaybackService::class.java))
        // buildAsync returns immediately. The controller stays null until the future completes,
        // and playback calls made before then either return early or do nothing through the
        // null-safe controller.
        controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
        controllerFuture?.addListener(
            {
                // The listener only runs once the future is done, so get() does not block; a
                // failed connection makes get() throw inside this listener.
                controller = controllerFuture?.get()
                controller?.addListener(playerListener)
            },
            MoreExecutors.directExecutor()
        )
    }

    fun disconnect() {
        if (deviceCallbackRegistered) {
            try {
                audioManager?.unregisterAudioDeviceCallback(deviceCallback)
            } catch (e: Exception) {
                // Ignored: the callback is dropped either way
            }
            deviceCallbackRegistered = false
        }
        // stopAll runs before the scope is cancelled so the reader and buffer are released
        // explicitly; cancelling the scope then also ends the sleep timer, any pending save and
        // any retry coroutine.
        stopAll()
        scope.cancel()
        controller?.removeListener(playerListener)
        controller?.release()
        controller = null
        // Cancels a connection still in progress; a future that already completed is not affected.
        controllerFuture?.cancel(true)
    }

    // ── Playback ────────────────────────────────────────────────────

    fun playStation(url: String, name: String) {
        currentStationUrl = url
        currentStationName = name
        // Clearing userStopped re-enables auto-reconnect and ICY restarts for the new station.
        userStopped = false

        // Update flows
        _currentStationUrlFlow.value = url
        _currentStationNameFlow.value = name
        _isLocalFlow.value = false
        _localMediaFlow.value = null
        _lastStreamMetaFlow.value = null
        _currentLocalTrackIdFlow.value = null

        // Without a connected controller, only the station properties and flows above change and
        // nothing plays.
        val ctrl = controller ?: return
        // The flow is updated directly rather than waiting for the player's shuffle callback.
        ctrl.shuffleModeEnabled = false
        _shuffleEnabledFlow.value = false

        // Stop any existing pipeline
        stopAll()

        // Initialize the rolling audio buffer
        initBuffer()

        // Listeners hear of the change after the new buffer exists and before the player is
        // started.
        listener?.onStationChanged(name, url)

        // Tell the player to play the ICY stream URL
        val mediaItem = MediaItem.Builder()
            .setUri(url)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setArtist(name)
                    .setTitle("")
                    .build()
            )
            .build()
        // The item carries the station name as its artist and an empty title.
        ctrl.setMediaItem(mediaItem)
        // The stored speed is reapplied, so a rate chosen earlier carries over to the new item.
        ctrl.setPlaybackSpeed(_speedFlow.value)
        ctrl.prepare()
        // The ICY reader below is started separately on the same URL to feed the rolling buffer
        // and timeline.
        ctrl.play()

        // Start the ICY stream reader for offline buffer (writes audio to buffer + records metadata)
        startIcyReader(url)
    }

    /**
     * Play a phone-local audio file. Dispatches to [playLocalQueue] for a single-track queue.
     */
    fun playLocalFile(filePath: String, title: String, artist: String, id: Long? = null) {
        // A track without an id gets its file path as media id, so currentLocalTrackIdFlow stays
        // null for it.
        playLocalQueue(
            tracks = listOf(LocalTrack(id = id, filePath = filePath, title = title, artist = artist)),
            startIndex = 0,
            shuffle = false
        )
    }

    /**
     * Replace the current stream with a local queue. No-op when [tracks] is empty;
     * [startIndex] is clamped to the queue bounds.
     */
    fun playLocalQueue(tracks: List<LocalTrack>, startIndex: Int, shuffle: Boolean) {
        // Returning before any state changes leaves the current station or queue untouched.
        if (tracks.isEmpty()) return
        userStopped = false

        // Clearing the URL stops togglePlayPause from restarting a station and makes pending
        // reconnect and ICY restart checks fail.
        currentStationUrl = null
        currentStationName = ""
        _currentStationUrlFlow.value = null
        _isLocalFlow.value = true
        // Out-of-range indexes are clamped: for 5 tracks, startIndex 9 becomes 4 and -2 becomes 0.
        // The player below uses the same clamp, so the displayed and the played track match.
        val first = tracks[startIndex.coerceIn(0, tracks.lastIndex)]
        _currentStationNameFlow.value =
            if (first.artist.isBlank()) first.title else "${first.title} — ${first.artist}"
        _localMediaFlow.value = first.title to first.artist
        _lastStreamMetaFlow.value = null

        // Without a controller the flows above already show the queue, but nothing is sent to the
        // player.
        controller?.let { ctrl ->
            stopAll()
            // Each track becomes a MediaItem whose mediaId is the id as text or else the file
            // path; onMediaItemTransition parses it back into currentLocalTrackIdFlow.
            val items = tracks.map { track ->
                MediaItem.Builder()
                    .setUri(track.filePath)
                    .setMediaId(track.id?.toString() ?: track.filePath)
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setArtist(track.artist)
                            .setTitle(track.title)
                            .build()
                    )
                    .build()
            }
            // Starts at position 0 of the chosen item; stopAll above has already released the
            // station buffer and reader.
            ctrl.setMediaItems(items, startIndex.coerceIn(0, items.lastIndex), 0L)
            ctrl.shuffleModeEnabled = shuffle
            _shuffleEnabledFlow.value = shuffle
            ctrl.setPlaybackSpeed(_speedFlow.value)
            ctrl.prepare()
            ctrl.play()
        }
    }

    /** Advance to the next queue item. No-op for single-item streams. */
    fun seekToNextItem() {
        val ctrl = controller ?: return
        // Requires at least two items in the player's playlist; for a single stream or file the
        // call is skipped.
        if (ctrl.mediaItemCount > 1) ctrl.seekToNext()
    }

    /** Go back to the previous queue item. No-op for single-item streams. */
    fun seekToPreviousItem() {
        val ctrl = controller ?: return
        if (ctrl.mediaItemCount > 1) ctrl.seekToPrevious()
    }

    fun togglePlayPause() {
        val ctrl = controller ?: return
        if (ctrl.isPlaying) {
            ctrl.pause()
        } else {
            val url = currentStationUrl
            // Restart the station stream only when no local file is loaded and the
            // stream is idle or failed; otherwise just resume.
            if (!_isLocalFlow.value && url != null &&
                (bufferState == BufferState.IDLE || bufferState == BufferState.ERROR)) {
                // A restart rebuilds the buffer, timeline and ICY reader through playStation.
                // After stop() the buffer state is IDLE, so pressing play reconnects to the
                // station rather than resuming a stopped player.
                playStation(url, currentStationName)
            } else {
                ctrl.play()
            }
        }
    }

    /**
     * Set the playback speed multiplier. Clamped to 0.5f–2.0f.
     */
    fun setSpeed(speed: Float) {
        // Example: 3.0f becomes 2.0f and 0.25f becomes 0.5f. The clamped value is stored even when
        // no controller exists yet, and the next playStation or playLocalQueue applies it.
        val clamped = speed.coerceIn(0.5f, 2.0f)
        _speedFlow.value = clamped
        controller?.setPlaybackSpeed(clamped)
    }

    /** Player repeat mode constant. */
    fun setRepeatMode(mode: Int) {
        // repeatModeFlow changes only when the player reports the new mode.
        controller?.repeatMode = mode
    }

    fun setShuffleEnabled(enabled: Boolean) {
        // shuffleEnabledFlow follows once the player reports the change.
        controller?.shuffleModeEnabled = enabled
    }

    /**
     * Starts a countdown that pauses playback after [minutes]. Calling again
     * replaces the prior timer; passing 0 clears it.
     */
    fun startSleepTimer(minutes: Int) {
        // Cancelling first means at most one countdown runs.
        sleepJob?.cancel()
        if (minutes <= 0) {
            _sleepRemainingMsFlow.value = 0L
            return
        }
        // Example: 15 minutes gives 900,000 ms. elapsedRealtime keeps counting through deep sleep
        // and ignores wall-clock changes.
        val totalMs = minutes * 60_000L
        val endAt = SystemClock.elapsedRealtime() + totalMs
        sleepJob = scope.launch {
            // Each pass recomputes the time left from the fixed deadline, so late wakeups do not
            // stretch the timer.
            while (true) {
                val left = endAt - SystemClock.elapsedRealtime()
                if (left <= 0) break
                _sleepRemainingMsFlow.value = left
                delay(1_000)
            }
            // A cancelled job throws from delay and never reaches these lines, so cancelling or
            // replacing the timer does not pause playback.
            _sleepRemainingMsFlow.value = 0L
            sleepJob = null
            // The loop runs on the IO dispatcher, so the pause is moved to Main, where the
            // controller is used elsewhere.
            withContext(Dispatchers.Main) { controller?.pause() }
        }
    }

    /** Clears any active sleep timer without pausing playback. */
    fun cancelSleepTimer() {
        sleepJob?.cancel()
        sleepJob = null
        _sleepRemainingMsFlow.value = 0L
    }

    fun stop() {
        // Set before stopAll and controller.stop, so the error path, which checks this flag,
        // ignores errors that the stop itself causes.
        userStopped = true
        stopAll()
        controller?.stop()
        isPlaying = false
        listener?.onPlaybackStateChanged(false)
    }

    /**
     * Save the current song from the rolling buffer.
     */
    fun saveCurrentSong() {
        val buffer = audioBuffer
        // The buffer is READY only after the ICY reader has written at least one audio chunk since
        // the station started.
        if (buffer == null || bufferState != BufferState.READY) {
            // This early rejection goes only to the listener; saveState and lastSaveResult keep
            // their values.
            listener?.onSaveStateChanged(
                SaveState.ERROR,
                SaveSongUseCase.SaveResult(
                    success = false,
                    error = "Buffer not ready"
                )
            )
            return
        }

        // Checked after the buffer test, so a second press during a save with a ready buffer is
        // silently ignored.
        if (saveState == SaveState.SAVING) return // Already saving

        updateSaveState(SaveState.SAVING, null)

        scope.launch {
            val result = try {
                // Runs on the IO scope, with the current metadata taken from the timeline when the
                // save call is made.
                saveSongUseCase.save(
                    buffer = buffer,
                    metadataTimeline = metadataTimeline,
                    currentMetadata = metadataTimeline.getCurrentMetadata(),
                    stationName = currentStationName
                )
            } catch (e: Exception) {
                // Exceptions become a failed SaveResult, so the state still leaves SAVING.
                Log.e(TAG, "Save failed", e)
                SaveSongUseCase.SaveResult(
                    success = false,
                    error = "Save failed: ${e.message ?: e.javaClass.simpleName}"
                )
            }

            // The result's state changes and listener calls happen on Main.
            withContext(Dispatchers.Main) {
                lastSaveResult = result
                if (result.success) {
                    updateSaveState(SaveState.SUCCESS, result)
                } else {
                    updateSaveState(SaveState.ERROR, result)
                }
                // The delay suspends without blocking the main thread. The check afterwards keeps
                // a newer SAVING state from being reset, for example when a second save starts
                // within the 3 seconds.
                delay(3000)
                if (saveState == SaveState.SUCCESS || saveState == SaveState.ERROR) {
                    updateSaveState(SaveState.IDLE, null)
                }
            }
        }
    }

    // ── Internal ────────────────────────────────────────────────────

    private fun updateBtRoute() {
        // With no AudioManager the device list is empty and the flag becomes false.
        val devices = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS) ?: emptyArray()
        wasBtA2dpConnected = devices.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP }
    }

    /**
     * Shared teardown for station changes, local queues, stop() and disconnect(); it leaves the
     * controller and the sleep timer running.
     */
    private fun stopAll() {
        reconnectJob?.cancel()
        reconnectJob = null
        // Zeroing the counter here resets backoff on every fresh start; scheduleReconnect restores
        // it around its own playStation call.
        reconnectAttempt = 0
        readyAtMs = 0L
        stopIcyReader()
        releaseBuffer()
        // Clearing the timeline keeps byte offsets from the old buffer out of the next save.
        metadataTimeline.clear()
        updateSaveState(SaveState.IDLE, null)
    }

    private fun initBuffer() {
        // Listeners see INITIALIZING and then BUFFERING; READY waits for the first ICY audio.
        updateBufferState(BufferState.INITIALIZING)
        audioBuffer = RollingAudioBuffer(context).also { it.initialize() }
        updateBufferState(BufferState.BUFFERING)
    }

    private fun releaseBuffer() {
        audioBuffer?.release()
        audioBuffer = null
        updateBufferState(BufferState.IDLE)
    }

    private fun startIcyReader(url: String) {
        // Stopping first also cancels a pending restart, so only one reader and one restart job
        // exist at a time.
        stopIcyReader()

        val reader = IcyStreamReader()
        // Assigned before the callbacks are attached; each callback checks icyReader against this
        // reader, so late events from a stopped or replaced reader are ignored.
        icyReader = reader

        reader.listener = object : IcyStreamReader.Listener {
            override fun onMetadata(metadata: StreamMetadata, audioBytesAtMetadata: Long) {
                if (icyReader != reader) return
                Log.d(TAG, "ICY metadata: ${metadata.artist} - ${metadata.title} @ $audioBytesAtMetadata")
                // The reader's byte count is recorded unchanged; SaveSongUseCase works from these
                // offsets to match audio to songs.
                metadataTimeline.record(metadata, audioBytesAtMetadata)
                if (metadata.artist.isNotEmpty() || metadata.title.isNotEmpty()) {
                    _lastStreamMetaFlow.value = metadata
                }
                listener?.onIcyMetadata(metadata)
                listener?.onMetadataUpdate(metadata.artist, metadata.title)
            }

            override fun onAudioBytes(data: ByteArray, offset: Int, length: Long) {
                if (icyReader != reader) return
                // length arrives as a Long and is narrowed to Int for the buffer write.
                audioBuffer?.write(data, offset, length.toInt())
                listener?.onBufferBytesWritten(audioBuffer?.getTotalBytes() ?: 0L)
                // The first chunk after initBuffer moves the state to READY. Later chunks find
                // READY and leave it, and an ERROR state is not overwritten.
                if (bufferState == BufferState.BUFFERING || bufferState == BufferState.INITIALIZING) {
                    updateBufferState(BufferState.READY)
                }
            }

            override fun onError(error: String) {
                if (icyReader != reader) return
                Log.w(TAG, "ICY reader error: $error")
                // A user stop or local playback ends here without scheduling a restart.
                if (userStopped || _isLocalFlow.value) return
                // While a restart is already waiting, further errors add nothing.
                if (icyRestartJob?.isActive == true) return
                val url = currentStationUrl ?: return
                // Any exception from launch leaves icyRestartJob null.
                icyRestartJob = runCatching {
                    scope.launch {
                        delay(ICY_RESTART_DELAY_MS)
                        // After the 5-second wait, the reader is restarted only if the same
                        // station is still selected and nothing has stopped or replaced it.
                        if (!userStopped && !_isLocalFlow.value && currentStationUrl == url) {
                            Log.d(TAG, "Restarting ICY reader")
                            startIcyReader(url)
                        }
                        icyRestartJob = null
                    }
                }.getOrNull()
            }

            override fun onConnected(metaInterval: Int) {
                Log.d(TAG, "ICY connected, meta interval: $metaInterval bytes")
            }
        }

        reader.start(url)
    }

    private fun stopIcyReader() {
        // Cancelling the pending restart first keeps a restart already waiting on its delay from
        // undoing the stop.
        icyRestartJob?.cancel()
        icyRestartJob = null
        icyReader?.stop()
        icyReader = null
    }

    /**
     * Keeps the property, the flow and the listener in step.
     */
    private fun updateBufferState(state: PlaybackManager.BufferState) {
        bufferState = state
        _bufferStateFlow.value = state
        listener?.onBufferStateChanged(state)
    }

    /**
     * Unlike buffer state, save state has no flow and is published only through the property and
     * the listener.
     */
    private fun updateSaveState(state: PlaybackManager.SaveState, result: SaveSongUseCase.SaveResult?) {
        saveState = state
        listener?.onSaveStateChanged(state, result)
    }

    /**
     * Returns the delay in ms when a retry was scheduled. Returns null when there is no station
     * URL, after a user stop, during local playback, or while a retry is pending. onPlayerError
     * puts the value into its error message.
     */
    private fun scheduleReconnect(): Long? {
        val url = currentStationUrl ?: return null
        if (userStopped || _isLocalFlow.value) return null
        if (reconnectJob?.isActive == true) return null

        // If we were stable for a while, this is a fresh failure — reset backoff budget.
        if (readyAtMs != 0L &&
            android.os.SystemClock.elapsedRealtime() - readyAtMs > RECONNECT_STABLE_MS
        ) {
            // Example: a stream that played 60 s before failing retries after 1 s. readyAtMs stays
            // 0 after stopAll until STATE_READY is reached again.
            reconnectAttempt = 0
        }

        // One second is shifted left by the attempt: attempts 0–4 give 1, 2, 4, 8 and 16 s.
        // Attempt 5 or more gives 32 s, which is capped to 30 s.
        val delayMs = (RECONNECT_BASE_DELAY_MS shl reconnectAttempt.coerceAtMost(5))
            .coerceAtMost(RECONNECT_MAX_DELAY_MS)
        // The counter stops at 6, already past the shift cap of 5, so long outages cannot push the
        // shift further.
        reconnectAttempt = (reconnectAttempt + 1).coerceAtMost(6)
        Log.d(TAG, "Auto-reconnect #$reconnectAttempt to $url in ${delayMs / 1000}s")

        reconnectJob = scope.launch {
            delay(delayMs)
            // Checked after the delay in case the user switched station, stopped, or started a
            // local queue meanwhile.
            if (currentStationUrl != url || userStopped || _isLocalFlow.value) {
                reconnectJob = null
                return@launch
            }
            // Cleared before the restart so a new error can schedule the next retry without
            // waiting for this job to finish.
            reconnectJob = null
            // playStation must run on the Main thread.
            try {
                withContext(Dispatchers.Main) {
                    // Rechecked on Main because the state can change between the IO check and the
                    // switch.
                    if (currentStationUrl != url || userStopped || _isLocalFlow.value) return@withContext
                    // stopAll resets the counter; the reconnect's own restart keeps it, so the
                    // back-off grows.
                    val attempt = reconnectAttempt
                    // Example: the third retry waits 4 s and restores reconnectAttempt 3, so a
                    // further failure waits 8 s.
                    playStation(url, currentStationName)
                    reconnectAttempt = attempt
                }
            } catch (e: Exception) {
                Log.w(TAG, "Reconnect failed", e)
            }
        }
        return delayMs
    }

    /**
     * Walks the cause chain from the error itself, at most 10 deep, and logs each link. Returns
     * the deepest cause as "Class: message", or just the class name when its message is null or
     * blank. Example: an IOException with message " timeout " at the root yields "IOException:
     * timeout".
     */
    private fun describeError(error: PlaybackException): String {
        val causes = generateSequence<Throwable>(error) { it.cause }.take(10).toList()
        Log.e(TAG, "Playback error (code=${error.errorCode}): " +
            causes.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" })
        // causes holds at least the error itself, so last() has an element.
        val root = causes.last()
        return root.message?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { "${root.javaClass.simpleName}: $it" }
            ?: root.javaClass.simpleName
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying = playing
            _isPlayingFlow.value = playing
            listener?.onPlaybackStateChanged(playing)
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            _repeatModeFlow.value = repeatMode
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            _shuffleEnabledFlow.value = shuffleModeEnabled
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Track info changes on transitions only for local queues; stations keep their station
            // name.
            if (_isLocalFlow.value && mediaItem != null) {
                val title = mediaItem.mediaMetadata.title?.toString().orEmpty()
                val artist = mediaItem.mediaMetadata.artist?.toString().orEmpty()
                _localMediaFlow.value = title to artist
                _currentStationNameFlow.value = if (artist.isBlank()) title else "$title — $artist"
                _currentLocalTrackIdFlow.value = mediaItem.mediaId.toLongOrNull()
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    readyAtMs = android.os.SystemClock.elapsedRealtime()
                    // The listener receives true on READY even while paused, and false on
                    // BUFFERING and IDLE. isPlaying itself changes only in onIsPlayingChanged and
                    // on STATE_ENDED.
                    listener?.onPlaybackStateChanged(true)
                }
                Player.STATE_BUFFERING -> listener?.onPlaybackStateChanged(false)
                Player.STATE_ENDED -> {
                    // Natural end of file — do NOT schedule auto-reconnect.
                    isPlaying = false
                    _isPlayingFlow.value = false
                    listener?.onPlaybackStateChanged(false)
                }
                Player.STATE_IDLE -> listener?.onPlaybackStateChanged(false)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Errors arriving after stop() are ignored entirely, leaving the buffer state
            // unchanged.
            if (userStopped) return
            val message = describeError(error)
            // Stop the ICY reader on any player error.
            updateBufferState(BufferState.ERROR)
            stopIcyReader()
            // For local playback scheduleReconnect returns null, so the message carries no retry
            // note.
            val retryIn = scheduleReconnect()
            // Example: a 4000 ms delay appends "— reconnecting in 4s"; integer division rounds
            // down.
            val effective = if (retryIn != null) "$message — reconnecting in ${retryIn / 1000}s" else message
            listener?.onError(effective)
        }
    }

    /**
     * Only READY allows saving; with IDLE or ERROR, togglePlayPause restarts the station instead
     * of resuming.
     */
    enum class BufferState {
        IDLE, INITIALIZING, BUFFERING, READY, ERROR
    }

    enum class SaveState {
        IDLE, SAVING, SUCCESS, ERROR
    }

    /** A single entry in a local queue. */
    data class LocalTrack(
        val id: Long?,
        val filePath: String,
        val title: String,
        val artist: String
    )
}
