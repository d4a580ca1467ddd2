/*
 * Keeps the player screen's state as one immutable PlayerUiState in a StateFlow, fed from two
 * sides: callbacks on a listener registered with the playback manager, and collectors over the
 * manager's flows for local media, mode, speed, sleep timer, repeat and shuffle. Most user actions
 * go straight to the manager and rely on those callbacks and flows to write the outcome back.
 * Station switching, stop and the playlist picker also edit the state directly. Because the
 * manager outlives this object, init and syncPlaybackState rebuild the state from the manager's
 * current values, and onCleared detaches the listener only when it is still this one.
 */
package com.branolix.ui.player

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.data.repository.PlaylistRepository
import com.branolix.data.repository.SongImporter
import com.branolix.data.repository.StationRepository
import com.branolix.domain.model.Station
import com.branolix.player.PlaybackManager
import com.branolix.recording.SaveSongUseCase
import com.branolix.recording.StreamMetadata
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val playbackManager: PlaybackManager,
    private val stationRepository: StationRepository,
    private val playlistRepository: PlaylistRepository,
    private val songImporter: SongImporter
) : ViewModel() {

    /**
     * Every write goes through update, an atomic read-modify-write, so a listener callback and a
     * flow collector changing different fields do not overwrite each other's changes.
     */
    private val _uiState = MutableStateFlow(PlayerUiState())
    val uiState: StateFlow<PlayerUiState> = _uiState.asStateFlow()

    /**
     * Holds one import summary at a time; null means nothing to show, and clearImportMessage
     * resets it after display.
     */
    private val _importMessage = MutableStateFlow<String?>(null)
    val importMessage: StateFlow<String?> = _importMessage.asStateFlow()

    fun importSongs(uris: List<Uri>) {
        // An empty selection returns without launching, so no "Imported 0 songs" message is
        // produced.
        if (uris.isEmpty()) return
        viewModelScope.launch {
            val result = songImporter.import(uris)
            // Example: 3 songs imported into the folder playlist "Rock" with 2 errors gives
            // "Imported 3 songs → folder Rock (2 failed: <first error>, +1 more)". Only the first
            // error's text is shown; the rest are only counted.
            val msg = buildString {
                append("Imported ${result.imported} song${if (result.imported == 1) "" else "s"}")
                if (result.folderPlaylists.isNotEmpty()) {
                    append(" → folder${if (result.folderPlaylists.size > 1) "s" else ""} ${result.folderPlaylists.joinToString()}")
                }
                if (result.errors.isNotEmpty()) {
                    append(" (${result.errors.size} failed: ${result.errors.first()}")
                    if (result.errors.size > 1) append(", +${result.errors.size - 1} more")
                    append(")")
                }
            }
            _importMessage.value = msg
        }
    }

    fun clearImportMessage() {
        _importMessage.value = null
    }

    /** Restore metadata from PlaybackManager if it was cached (e.g., after navigation). */
    private fun restoreCachedStreamMeta() {
        // When a cached value exists, its display title replaces the title, and an empty display
        // artist keeps whatever artist the state already had.
        val cached = playbackManager.lastStreamMetaFlow.value
        if (cached != null) {
            _uiState.update {
                it.copy(
                    artist = cached.displayArtist.ifEmpty { it.artist },
                    title = cached.displayTitle,
                    hasMetadata = true,
                    lastMetadata = cached
                )
            }
        }
    }

    /**
     * The upstream stays active for 5 seconds after the last collector leaves, so a brief gap in
     * collectors does not restart it; collectors see an empty list until the first emission.
     */
    val playlists: StateFlow<List<PlaylistEntity>> = playlistRepository.getAllPlaylists()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Kept in a field so the same instance can be registered again in syncPlaybackState and
     * compared by identity in onCleared.
     */
    private val playbackListener = object : PlaybackManager.PlaybackListener {
        override fun onPlaybackStateChanged(isPlaying: Boolean) {
            _uiState.update { it.copy(isPlaying = isPlaying) }
        }

        // hasMetadata is true when either string is non-empty; if both are empty, the flag clears
        // and artist and title are also emptied.
        override fun onMetadataUpdate(artist: String, title: String) {
            _uiState.update {
                it.copy(
                    artist = artist,
                    title = title,
                    hasMetadata = artist.isNotEmpty() || title.isNotEmpty()
                )
            }
        }

        override fun onError(message: String) {
            _uiState.update { it.copy(error = message) }
        }

        // Stores only the raw metadata and the hasMetadata flag; the displayed artist and title
        // stay as onMetadataUpdate or onStationChanged left them.
        override fun onIcyMetadata(metadata: StreamMetadata) {
            _uiState.update {
                it.copy(
                    hasMetadata = metadata.artist.isNotEmpty() || metadata.title.isNotEmpty(),
                    lastMetadata = metadata
                )
            }
        }

        override fun onBufferStateChanged(state: PlaybackManager.BufferState) {
            _uiState.update { it.copy(bufferState = state) }
        }

        override fun onBufferBytesWritten(totalBytes: Long) {
            _uiState.update { it.copy(bufferBytesWritten = totalBytes) }
        }

        // Two separate updates: the first records the state and result for every save state, and
        // the second, only on SUCCESS with a song id, opens the picker.
        override fun onSaveStateChanged(state: PlaybackManager.SaveState, result: SaveSongUseCase.SaveResult?) {
            _uiState.update {
                it.copy(
                    saveState = state,
                    lastSaveResult = result
                )
            }
            // Open the playlist picker when a song save succeeds.
            if (state == PlaybackManager.SaveState.SUCCESS && result?.songId != null) {
                // Title from the cached stream metadata, else from the saved file name.
                val meta = playbackManager.lastStreamMetaFlow.value
                // Example: an empty display title and file name "Song.mp3" give "Song". A name
                // without ".mp3" is kept whole, and a null file name gives "".
                val title = meta?.displayTitle?.takeIf { it.isNotEmpty() }
                    ?: result.fileName?.substringBeforeLast(".mp3").orEmpty()
                _uiState.update {
                    it.copy(
                        showPlaylistPicker = true,
                        pickedSongId = result.songId,
                        pickedSongTitle = title
                    )
                }
            }
        }

        // A saved station must match on both url and name; otherwise a new Station is built from
        // url, name and url. The artist then shows the station name, and the title, the metadata
        // and any error are cleared.
        override fun onStationChanged(name: String, url: String) {
            // Update the current station display.
            val station = stationRepository.getAll().find { it.url == url && it.name == name }
            _uiState.update {
                it.copy(
                    currentStation = station ?: Station(url, name, url),
                    artist = name,
                    title = "",
                    hasMetadata = false,
                    lastMetadata = null,
                    error = null
                )
            }
        }
    }

    /**
     * Assigning the manager's single listener property replaces any listener it held before.
     */
    init {
        // Register listener
        playbackManager.listener = playbackListener

        // Restore state from PlaybackManager if it was playing before
        // (e.g., after navigating to library and back)
        _uiState.update {
            // Unlike onStationChanged, the station here is looked up by url alone. The picker is
            // reopened when the manager still reports a successful save with a song id.
            // pendingPicker is called three times, and each call reads the manager afresh. Cached
            // stream metadata is applied after this snapshot, so its title wins over the one just
            // set.
            it.copy(
                currentStation = playbackManager.currentStationUrl?.let { url ->
                    stationRepository.getAll().find { it.url == url }
                        ?: Station(url, playbackManager.currentStationName, url)
                },
                stations = stationRepository.getAll(),
                isPlaying = playbackManager.isPlaying,
                bufferState = playbackManager.bufferState,
                saveState = playbackManager.saveState,
                isLocal = playbackManager.isLocalFlow.value,
                localTitle = playbackManager.localMediaFlow.value?.first ?: "",
                localArtist = playbackManager.localMediaFlow.value?.second ?: "",
                showPlaylistPicker = pendingPicker() != null,
                pickedSongId = pendingPicker()?.songId,
                pickedSongTitle = pendingPicker()?.title ?: ""
            )
        }

        // Restore ICY metadata if it was cached
        restoreCachedStreamMeta()

        // Collect local media changes
        viewModelScope.launch {
            // Each flow is collected in its own launch because a collect suspends until its flow
            // ends, which would block any collector placed after it in the same coroutine.
            playbackManager.localMediaFlow.collect { mediaInfo ->
                _uiState.update {
                    it.copy(
                        localTitle = mediaInfo?.first ?: "",
                        localArtist = mediaInfo?.second ?: ""
                    )
                }
            }
        }

        // Restore + collect local/stream mode
        viewModelScope.launch {
            playbackManager.isLocalFlow.collect { local ->
                _uiState.update { it.copy(isLocal = local) }
            }
        }

        // Restore + collect speed
        viewModelScope.launch {
            playbackManager.speedFlow.collect { speed ->
                _uiState.update { it.copy(speed = speed) }
            }
        }

        // Restore + collect sleep timer
        viewModelScope.launch {
            playbackManager.sleepRemainingMsFlow.collect { remainingMs ->
                _uiState.update { it.copy(sleepRemainingMs = remainingMs) }
            }
        }

        // Restore + collect repeat mode
        viewModelScope.launch {
            playbackManager.repeatModeFlow.collect { mode ->
                _uiState.update { it.copy(repeatMode = mode) }
            }
        }

        // Restore + collect shuffle
        viewModelScope.launch {
            playbackManager.shuffleEnabledFlow.collect { on ->
                _uiState.update { it.copy(shuffleEnabled = on) }
            }
        }
    }

    /**
     * The state is set before the manager is called, so the screen shows the station name and
     * drops the old track's metadata immediately.
     */
    fun playStation(station: Station) {
        _uiState.update {
            it.copy(
                currentStation = station,
                artist = station.name,
                title = "",
                hasMetadata = false,
                lastMetadata = null
            )
        }
        playbackManager.playStation(station.url, station.name)
    }

    fun togglePlayPause() {
        playbackManager.togglePlayPause()
    }

    fun stop() {
        playbackManager.stop()
        // After stop, the artist falls back to the current station's name, or to "" when no
        // station is set.
        _uiState.update {
            it.copy(
                artist = it.currentStation?.name ?: "",
                title = "",
                hasMetadata = false,
                lastMetadata = null
            )
        }
    }

    /** Skip to next track (local) or next station (stream) */
    fun next() {
        // Reads isLocal from the UI state, which follows the manager's isLocalFlow, to choose
        // between the media queue and the station list.
        if (_uiState.value.isLocal) {
            // Local mode moves through the manager's media queue; stream mode steps through the
            // station list in the UI state.
            playbackManager.seekToNextItem()
        } else {
            nextStation()
        }
    }

    /** Skip to previous track (local) or previous station (stream) */
    fun previous() {
        if (_uiState.value.isLocal) {
            playbackManager.seekToPreviousItem()
        } else {
            previousStation()
        }
    }

    fun setSpeed(speed: Float) {
        playbackManager.setSpeed(speed)
    }

    fun cycleRepeat() {
        // Cycles OFF → ALL → ONE → OFF; any other value maps to OFF. The new mode reaches the
        // state through repeatModeFlow, not here.
        val next = when (_uiState.value.repeatMode) {
            androidx.media3.common.Player.REPEAT_MODE_OFF -> androidx.media3.common.Player.REPEAT_MODE_ALL
            androidx.media3.common.Player.REPEAT_MODE_ALL -> androidx.media3.common.Player.REPEAT_MODE_ONE
            else -> androidx.media3.common.Player.REPEAT_MODE_OFF
        }
        playbackManager.setRepeatMode(next)
    }

    fun toggleShuffle() {
        // Sends the opposite of the shown value; the confirmed value comes back through
        // shuffleEnabledFlow.
        playbackManager.setShuffleEnabled(!_uiState.value.shuffleEnabled)
    }

    fun startSleepTimer(minutes: Int) {
        playbackManager.startSleepTimer(minutes)
    }

    fun cancelSleepTimer() {
        playbackManager.cancelSleepTimer()
    }

    fun nextStation() {
        val stations = _uiState.value.stations
        if (stations.isEmpty()) return
        // Stations are matched by id. Example with 3 stations: index 0 → 1, index 2 (the last) →
        // 0, and a current station not found (-1) → 0.
        val currentIndex = stations.indexOfFirst { it.id == _uiState.value.currentStation?.id }
        val nextIndex = if (currentIndex < 0 || currentIndex >= stations.lastIndex) 0 else currentIndex + 1
        playStation(stations[nextIndex])
    }

    fun previousStation() {
        val stations = _uiState.value.stations
        if (stations.isEmpty()) return
        val currentIndex = stations.indexOfFirst { it.id == _uiState.value.currentStation?.id }
        // Example with 3 stations: index 2 → 1, and index 0 or a station not found wraps to index
        // 2.
        val prevIndex = if (currentIndex <= 0) stations.lastIndex else currentIndex - 1
        playStation(stations[prevIndex])
    }

    fun saveSong() {
        playbackManager.saveCurrentSong()
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    fun clearSaveResult() {
        _uiState.update { it.copy(lastSaveResult = null) }
    }

    // --- Playlist picker (shown automatically after a successful save) ---

    fun dismissPlaylistPicker() {
        // Read before the update below, which clears both fields.
        val pendingId = _uiState.value.pickedSongId
        val title = _uiState.value.pickedSongTitle
        _uiState.update {
            it.copy(showPlaylistPicker = false, pickedSongId = null, pickedSongTitle = "", newPlaylistName = "")
        }
        // Surface a brief "Saved" confirmation when the user dismissed without picking
        // playlists.
        if (pendingId != null) {
            // The confirmation appears only when a song was pending, so closing a picker that held
            // no song shows no message.
            _uiState.update {
                it.copy(
                    playlistPickerMessage = if (title.isNotBlank()) "Saved “$title” to Library" else "Saved to Library"
                )
            }
        }
    }

    fun addToPlaylists(playlistIds: List<Long>) {
        // Both guards return without closing the picker.
        val songId = _uiState.value.pickedSongId ?: return
        if (playlistIds.isEmpty()) return
        viewModelScope.launch {
            // Adds run one after another in a single coroutine, and the picker closes only after
            // all of them return. If any add throws, the update is not reached and the picker
            // stays open.
            playlistIds.forEach { pid -> playlistRepository.addSongToPlaylist(pid, songId) }
            _uiState.update {
                it.copy(
                    showPlaylistPicker = false,
                    pickedSongId = null,
                    pickedSongTitle = "",
                    newPlaylistName = "",
                    playlistPickerMessage = if (playlistIds.size == 1) "Added to playlist"
                        else "Added to ${playlistIds.size} playlists"
                )
            }
        }
    }

    fun createPlaylistAndAdd(name: String) {
        val songId = _uiState.value.pickedSongId ?: return
        viewModelScope.launch {
            // The song is added only after the create call returns, because it needs the new
            // playlist's id.
            val newId = playlistRepository.createPlaylist(name)
            playlistRepository.addSongToPlaylist(newId, songId)
            _uiState.update {
                it.copy(
                    showPlaylistPicker = false,
                    pickedSongId = null,
                    pickedSongTitle = "",
                    newPlaylistName = "",
                    playlistPickerMessage = "Created \"$name\" and added song"
                )
            }
        }
    }

    /**
     * Holds the text typed for a new playlist name; every path that closes the picker resets it to
     * "".
     */
    fun updateNewPlaylistName(name: String) {
        _uiState.update { it.copy(newPlaylistName = name) }
    }

    fun clearPlaylistPickerMessage() {
        _uiState.update { it.copy(playlistPickerMessage = null) }
    }

    /** Refresh the UI state from the playback manager's canonical state. Call on resume. */
    fun syncPlaybackState() {
        // Re-attach the listener so the viewmodel gets live updates again
        playbackManager.listener = playbackListener
        // Capture current state before the update
        val savedStationUrl = playbackManager.currentStationUrl
        // Flags are read once into locals so that the isLocal, artist and title choices below
        // agree with each other. In local mode, the media pair's first value is used as the title
        // and its second as the artist.
        val wasLocal = playbackManager.isLocalFlow.value
        val wasLocalMedia = playbackManager.localMediaFlow.value

        _uiState.update {
            // In stream mode the artist becomes the station name and the title keeps its previous
            // value. The picker stays open if either the manager has a pending result or it was
            // already showing; a pending result's id and title take precedence over the current
            // ones.
            it.copy(
                currentStation = savedStationUrl?.let { url ->
                    stationRepository.getAll().find { it.url == url }
                        ?: Station(url, playbackManager.currentStationName, url)
                },
                isLocal = wasLocal,
                isPlaying = playbackManager.isPlaying,
                bufferState = playbackManager.bufferState,
                saveState = playbackManager.saveState,
                // Restore local media info if it was playing before
                localTitle = wasLocalMedia?.first ?: "",
                localArtist = wasLocalMedia?.second ?: "",
                artist = if (wasLocal) wasLocalMedia?.second ?: "" else playbackManager.currentStationName,
                title = if (wasLocal) wasLocalMedia?.first ?: "" else it.title,
                // Keep the picker open if it was already showing.
                showPlaylistPicker = pendingPicker() != null || it.showPlaylistPicker,
                pickedSongId = pendingPicker()?.songId ?: it.pickedSongId,
                pickedSongTitle = pendingPicker()?.title ?: it.pickedSongTitle,
                stations = stationRepository.getAll()
            )
        }
        // Also restore metadata from PlaybackManager if it was cached during playback.
        if (!wasLocal) {
            // Skipped in local mode, where cached stream metadata would overwrite the local
            // track's title.
            restoreCachedStreamMeta()
        }
    }

    /** Returns the save result if eligible for picker display, null otherwise. */
    private fun pendingPicker(): PendingPicker? {
        // A result qualifies only when one exists, the save state is SUCCESS and it has a song id.
        // The title follows the same rule as in onSaveStateChanged.
        val result = playbackManager.lastSaveResult ?: return null
        if (playbackManager.saveState != PlaybackManager.SaveState.SUCCESS) return null
        val songId = result.songId ?: return null
        val title = playbackManager.lastStreamMetaFlow.value?.displayTitle?.takeIf { it.isNotEmpty() }
            ?: result.fileName?.substringBeforeLast(".mp3").orEmpty()
        return PendingPicker(songId, title)
    }

    /**
     * Pairs the saved song's id with the title shown in the picker.
     */
    private data class PendingPicker(val songId: Long, val title: String)

    override fun onCleared() {
        super.onCleared()
        // Only clear if the listener is still ours
        if (playbackManager.listener === playbackListener) {
            playbackManager.listener = null
        }
    }
}
