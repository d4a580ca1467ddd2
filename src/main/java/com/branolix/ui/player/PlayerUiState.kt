/*
 * Holds one immutable snapshot of what the player screen shows: a station or local track, stream
 * metadata, buffer and save progress, playback settings and the playlist picker.
 */
package com.branolix.ui.player

import com.branolix.domain.model.Station
import com.branolix.player.PlaybackManager
import com.branolix.recording.SaveSongUseCase
import com.branolix.recording.StreamMetadata

/**
 * Every field has a default, so PlayerUiState() is an idle state with no station, no error and
 * speed 1; as a data class, it is changed with copy, which keeps every field not named.
 */
data class PlayerUiState(
    val currentStation: Station? = null,
    val isLocal: Boolean = false,
    val localTitle: String = "",
    val localArtist: String = "",
    val isPlaying: Boolean = false,
    val artist: String = "",
    val title: String = "",
    val hasMetadata: Boolean = false,
    val lastMetadata: StreamMetadata? = null,
    val error: String? = null,
    val stations: List<Station> = emptyList(),
    val bufferState: PlaybackManager.BufferState = PlaybackManager.BufferState.IDLE,
    val bufferBytesWritten: Long = 0,
    val saveState: PlaybackManager.SaveState = PlaybackManager.SaveState.IDLE,
    val lastSaveResult: SaveSongUseCase.SaveResult? = null,
    val speed: Float = 1f,
    val sleepRemainingMs: Long = 0L,
    val repeatMode: Int = 0,
    val shuffleEnabled: Boolean = false,
    // Playlist picker
    val showPlaylistPicker: Boolean = false,
    val pickedSongId: Long? = null,
    val pickedSongTitle: String = "",
    val newPlaylistName: String = "",
    val playlistPickerMessage: String? = null
)
