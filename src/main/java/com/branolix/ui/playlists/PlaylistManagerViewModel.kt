/*
 * Holds the playlist manager's search query, sort order and one-shot message as state flows. It
 * derives the visible list by combining the repository's playlist stream with the query and order.
 * Create, rename and delete each launch a coroutine in viewModelScope, call the repository, and
 * then set a message that the screen shows and later clears through clearMessage. The derived list
 * is shared while it is collected and is kept for five seconds after the last collector leaves.
 */
package com.branolix.ui.playlists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.data.repository.PlaylistRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlaylistManagerViewModel @Inject constructor(
    private val playlistRepository: PlaylistRepository
) : ViewModel() {

    /**
     * This holds only the latest message, so a second action finishing before the screen clears
     * the first replaces it.
     */
    private val _uiState = MutableStateFlow(PlaylistManagerUiState())
    val uiState: StateFlow<PlaylistManagerUiState> = _uiState.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * NAME_ASC is the order shown until the user picks another one.
     */
    private val _sortOrder = MutableStateFlow(PlaylistSortOrder.NAME_ASC)
    val sortOrder: StateFlow<PlaylistSortOrder> = _sortOrder.asStateFlow()

    /** Playlists whose name contains the query (all of them when it is blank), in the chosen order. */
    val playlists: StateFlow<List<PlaylistEntity>> =
        combine(playlistRepository.getAllPlaylists(), _searchQuery, _sortOrder) { all, query, order ->
            val filtered = if (query.isBlank()) all else all.filter { it.name.contains(query, ignoreCase = true) }
            // Names compare case-insensitively; ids grow with creation, so they give the date orders.
            when (order) {
                // For names "beta", "Alpha" and "gamma", lowercased keys give Alpha, beta, gamma.
                // A query of "AL" keeps only Alpha, because contains ignores case.
                PlaylistSortOrder.NAME_ASC -> filtered.sortedBy { it.name.lowercase() }
                PlaylistSortOrder.NAME_DESC -> filtered.sortedByDescending { it.name.lowercase() }
                PlaylistSortOrder.DATE_NEWEST -> filtered.sortedByDescending { it.id }
                PlaylistSortOrder.DATE_OLDEST -> filtered.sortedBy { it.id }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun search(query: String) { _searchQuery.value = query }

    fun setSortOrder(order: PlaylistSortOrder) { _sortOrder.value = order }

    /**
     * The name is trimmed first, so "  Road Trip " is stored as "Road Trip", and a name of only
     * whitespace returns without any repository call.
     */
    fun createPlaylist(name: String) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        viewModelScope.launch {
            playlistRepository.createPlaylist(trimmed)
            _uiState.update { it.copy(message = "Created \"$trimmed\"") }
        }
    }

    /**
     * The repository has no rename, so the playlist is created again under the new name with the
     * same songs, and the old one is deleted.
     */
    fun renamePlaylist(playlist: PlaylistEntity, newName: String) {
        val trimmed = newName.trim()
        // A trimmed name equal to the current one returns early, so no copy is made. A name that
        // differs only in case still goes through the copy.
        if (trimmed.isEmpty() || trimmed == playlist.name) return
        viewModelScope.launch {
            // Songs are read once before the copy is created. The copy gets the id returned by
            // createPlaylist rather than the old id, and the old playlist is deleted only after
            // every song has been added.
            val songs = playlistRepository.getSongsInPlaylistOnce(playlist.id)
            val id = playlistRepository.createPlaylist(trimmed)
            songs.forEach { playlistRepository.addSongToPlaylist(id, it.id) }
            playlistRepository.deletePlaylist(playlist)
            _uiState.update { it.copy(message = "Renamed to \"$trimmed\"") }
        }
    }

    /** Deletes the playlist only; its songs stay in the library. */
    fun deletePlaylist(playlist: PlaylistEntity) {
        viewModelScope.launch {
            playlistRepository.deletePlaylist(playlist)
            // The name comes from the entity passed in, so the message can still name the playlist
            // after its row has left the list.
            _uiState.update { it.copy(message = "Deleted \"${playlist.name}\"") }
        }
    }

    /**
     * Resetting to null makes a later identical message a real state change, so the StateFlow
     * emits it and the screen shows it again.
     */
    fun clearMessage() { _uiState.update { it.copy(message = null) } }
}
