/*
 * Bridges PlaybackManager's playback state to the now-playing screen, passing most flows through
 * unchanged. zapTarget maps each current local track id to an (artistId, address) pair by reading
 * the track from the library and then asking Wavlake for an address, and transformLatest cancels
 * an unfinished lookup when the id changes. The result starts as null and stays shared for five
 * seconds after the last collector stops. Controls delegate back to PlaybackManager.
 */
package com.branolix.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.branolix.data.repository.LibraryRepository
import com.branolix.data.wavlake.WavlakeRepository
import com.branolix.player.PlaybackManager
import com.branolix.recording.StreamMetadata

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class NowPlayingViewModel @Inject constructor(
    private val playbackManager: PlaybackManager,
    private val library: LibraryRepository,
    private val wavlake: WavlakeRepository
) : ViewModel() {
    val currentStationName: StateFlow<String> = playbackManager.currentStationNameFlow
    val currentStationUrl: StateFlow<String?> = playbackManager.currentStationUrlFlow
    val isPlaying: StateFlow<Boolean> = playbackManager.isPlayingFlow
    val bufferState: StateFlow<PlaybackManager.BufferState> = playbackManager.bufferStateFlow
    val isLocal: StateFlow<Boolean> = playbackManager.isLocalFlow
    val streamMeta: StateFlow<StreamMetadata?> = playbackManager.lastStreamMetaFlow
    val localMedia: StateFlow<Pair<String, String>?> = playbackManager.localMediaFlow

    /** Resolved (artistId, zap address) for the currently playing Wavlake track, or null if not zappable. */
    val zapTarget: StateFlow<Pair<String, String>?> = playbackManager.currentLocalTrackIdFlow
        .transformLatest { trackId ->
            emitAll(
                flow {
                    // A null id, a throwing getById or a missing track all emit null and end the
                    // flow.
                    val track = trackId?.let { runCatching { library.getById(it) }.getOrNull() } ?: run {
                        emit(null); return@flow
                    }
                    // A blank Wavlake artist id also yields null.
                    val artistId = track.wavlakeArtistId.takeIf { it.isNotBlank() } ?: run {
                        emit(null); return@flow
                    }
                    // resolveLightningAddress runs only when getKnownAddress returns null, and it
                    // receives the npub only if that is non-blank.
                    val addr = wavlake.getKnownAddress(artistId)
                        ?: wavlake.resolveLightningAddress(
                            artistId,
                            track.wavlakeArtistNpub.takeIf { it.isNotBlank() }
                        )
                        ?: run { emit(null); return@flow }
                    emit(artistId to addr)
                }
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initialValue = null)

    fun togglePlayPause() = playbackManager.togglePlayPause()
    fun retry() {
        val url = playbackManager.currentStationUrl
        // Replays the current URL with its stored name, and with no URL nothing happens.
        if (url != null) playbackManager.playStation(url, playbackManager.currentStationName)
    }
}
