/*
 * Backs the library screen. The filter inputs live in private state flows. The init block combines
 * them into a query, and flatMapLatest switches to the matching repository flow. A long-running
 * collector sorts that flow's list and merges it into _uiState. The remaining methods launch
 * playback, import, delete and playlist work in viewModelScope and report results as text through
 * importMessage. The selected playlist id is held both in selectedPlaylistId and in _uiState, so
 * every method that changes it writes both.
 */
package com.branolix.ui.library

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.DedupeLibrary
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.PlaylistRepository
import com.branolix.data.repository.SongImporter
import com.branolix.data.repository.SortOrder
import com.branolix.player.PlaybackManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val libraryRepository: LibraryRepository,
    private val playlistRepository: PlaylistRepository,
    private val playbackManager: PlaybackManager,
    private val songImporter: SongImporter,
    private val dedupeLibrary: DedupeLibrary
) : ViewModel() {

    /**
     * Several coroutines write this state: the song collector, the playback collector and the
     * selection methods. Each writes through update with copy, so it changes only its own fields
     * and keeps the others.
     */
    private val _uiState = MutableStateFlow(LibraryUiState())
    val uiState: StateFlow<LibraryUiState> = _uiState.asStateFlow()

    /**
     * A message stays set until clearImportMessage runs or another message replaces it. Assigning
     * the same string again does not re-emit, because a StateFlow ignores equal values.
     */
    private val _importMessage = MutableStateFlow<String?>(null)
    val importMessage: StateFlow<String?> = _importMessage.asStateFlow()

    private val searchQuery = MutableStateFlow("")
    /**
     * The list starts sorted by date saved, ascending.
     */
    private val sortOrder = MutableStateFlow(SortOrder.DATE_SAVED)
    private val sortAscending = MutableStateFlow(true)
    /**
     * The song query reads this copy; the UI reads the copy kept in _uiState.selectedPlaylistId.
     */
    private val selectedPlaylistId = MutableStateFlow<Long?>(null)
    private val multiSelect = MutableStateFlow(false)
    private val multiSelectedIds = MutableStateFlow<Set<Long>>(emptySet())

    /** All playlists. */
    val allPlaylists: StateFlow<List<PlaylistEntity>> = playlistRepository
        .getAllPlaylists()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** Playlists whose name matches the search query; all of them when the query is blank. */
    val filteredPlaylists: StateFlow<List<PlaylistEntity>> = combine(allPlaylists, searchQuery) { playlists, query ->
        if (query.isBlank()) playlists
        else playlists.filter { it.name.contains(query, ignoreCase = true) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** Index of the selected tab: 0 is All Songs, then one tab per filtered playlist. */
    val selectedTab: StateFlow<Int> = combine(filteredPlaylists, _uiState) { playlists, state ->
        state.selectedPlaylistId?.let { id -> playlists.indexOfFirst { it.id == id } + 1 } ?: 0
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /**
     * Every collector here is launched in viewModelScope, so it stops when the ViewModel is
     * cleared.
     */
    init {
        // Bundle every query-shaping input into one object.
        val songs = combine(searchQuery, sortOrder, selectedPlaylistId, multiSelect, multiSelectedIds) {
            // combine emits only once each of the five flows has a value. Because all of them are
            // StateFlows with initial values, the first query is built immediately.
            q, s, p, m, i -> SongQuery(q, s, p, m, i)
        }.flatMapLatest { query ->
            when {
                // The branches are checked in order: multi-select first, then a single playlist,
                // then an empty query for all songs, otherwise a search. A search query therefore
                // has no effect while a playlist is selected, and a query of only spaces is not
                // empty, so it goes to search.
                query.multi ->
                    if (query.ids.isEmpty())
                        // Multi-select with nothing ticked shows an empty list without touching
                        // the repository.
                        kotlinx.coroutines.flow.flowOf(emptyList())
                    else playlistRepository.getSongsInPlaylists(query.ids.toList())
                query.playlistId != null ->
                    playlistRepository.getSongsInPlaylist(query.playlistId)
                query.query.isEmpty() ->
                    libraryRepository.getAll(query.sort)
                else ->
                    libraryRepository.search(query.query)
            }
        }

        // Sorting runs in the collector, which publishes the result to the UI state.
        viewModelScope.launch {
            // sortOrder and multiSelect feed both this combine and the query above. Changing the
            // sort re-sorts the current list here and also restarts the upstream getAll for the
            // new order.
            combine(songs, sortOrder, sortAscending, multiSelect, multiSelectedIds) {
                raw, s, asc, m, ids -> SongListView(raw, s, asc, m, ids)
            }.collect { view ->
                _uiState.update {
                    // copy keeps currentPlayingId and isImporting. isLoading only becomes false
                    // once the repository flow has emitted at least once.
                    it.copy(
                        songs = sortSongs(view.songs, view.sort, view.ascending),
                        isLoading = false,
                        sortOrder = view.sort,
                        sortAscending = view.ascending,
                        isMultiSelect = view.multi,
                        multiSelectedIds = view.ids
                    )
                }
            }
        }

        viewModelScope.launch {
            // Null ids are skipped, so currentPlayingId keeps the last track that was played.
            playbackManager.currentLocalTrackIdFlow.collect { id ->
                if (id != null) {
                    _uiState.update { it.copy(currentPlayingId = id) }
                }
            }
        }

        // Remove duplicate songs from the library; failures are ignored.
        viewModelScope.launch {
            // This runs once each time the ViewModel is created. A failure gives null, and no
            // message is shown. Example: removed = 1 gives "Removed 1 duplicate song"; removed = 3
            // gives "Removed 3 duplicate songs".
            runCatching { dedupeLibrary.run() }.getOrNull()?.let { result ->
                if (result.removed > 0) {
                    _importMessage.value =
                        "Removed ${result.removed} duplicate song${if (result.removed == 1) "" else "s"}"
                }
            }
        }
    }

    fun importSongs(uris: List<Uri>) {
        // An empty pick returns before isImporting is set, so no spinner flashes.
        if (uris.isEmpty()) return
        _uiState.update { it.copy(isImporting = true) }
        viewModelScope.launch {
            val result = songImporter.import(uris)
            _uiState.update { it.copy(isImporting = false) }
            _importMessage.value = buildString {
                // Example: imported 2, skipped 1, folders [Rock], errors [e1, e2, e3] gives
                // "Imported 2 songs · 1 skipped (already in library) → folder Rock (3 failed: e1,
                // +2 more)". Folder names are joined with ", ".
                append("Imported ${result.imported} song${if (result.imported != 1) "s" else ""}")
                if (result.skipped > 0) append(" · ${result.skipped} skipped (already in library)")
                if (result.folderPlaylists.isNotEmpty()) {
                    append(" → folder${if (result.folderPlaylists.size > 1) "s" else ""} ${result.folderPlaylists.joinToString()}")
                }
                if (result.errors.isNotEmpty()) {
                    append(" (${result.errors.size} failed: ${result.errors.first()}${if (result.errors.size > 1) ", +${result.errors.size - 1} more" else ""})")
                }
            }
        }
    }

    /** Re-scan previously imported folders and add only newly added files. */
    fun refreshImportedFolders() {
        // Returns while an import or refresh is marked as running.
        if (_uiState.value.isImporting) return
        _uiState.update { it.copy(isImporting = true) }
        viewModelScope.launch {
            val result = songImporter.refreshImportedFolders()
            _uiState.update { it.copy(isImporting = false) }
            _importMessage.value = buildString {
                append("Refreshed ${result.imported} new song${if (result.imported != 1) "s" else ""}")
                if (result.skipped > 0) append(" · ${result.skipped} already in library")
                // Only the first error is shown, with no count.
                if (result.errors.isNotEmpty()) append(" (${result.errors.first()})")
            }
        }
    }

    fun clearImportMessage() { _importMessage.value = null }

    private fun sortSongs(
        songs: List<SavedSongEntity>,
        order: SortOrder,
        ascending: Boolean
    ): List<SavedSongEntity> {
        // The second key breaks ties, so songs with the same artist are ordered by title, and the
        // other way round.
        val cmpArtistTitle = compareBy<SavedSongEntity, String>(String.CASE_INSENSITIVE_ORDER) { it.artist }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.title }
        val cmpTitleArtist = compareBy<SavedSongEntity, String>(String.CASE_INSENSITIVE_ORDER) { it.title }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.artist }
        // Songs saved at the same instant are ordered by id, which gives a fixed order.
        val cmpDate = compareBy<SavedSongEntity> { it.dateSaved }.thenBy { it.id }
        val cmp = when (order) {
            SortOrder.DATE_SAVED -> cmpDate
            SortOrder.ARTIST -> cmpArtistTitle
            SortOrder.TITLE -> cmpTitleArtist
        }
        // reversed() flips the whole comparator, tie-breakers included, so a descending date sort
        // lists equal dates by falling id.
        return if (ascending) songs.sortedWith(cmp)
        else songs.sortedWith(cmp.reversed())
    }

    fun playSong(song: SavedSongEntity) {
        val current = _uiState.value.songs
        if (current.isEmpty()) return
        // If the song is not in the visible list, indexOfFirst returns -1 and playback starts from
        // the first song.
        val startIdx = current.indexOfFirst { it.id == song.id }.coerceAtLeast(0)
        playQueue(current, startIdx, shuffle = false)
    }

    /** Shuffle-plays the visible (filtered + sorted) list as one queue. */
    fun shufflePlay() {
        val current = _uiState.value.songs
        if (current.isEmpty()) return
        playQueue(current, startIndex = 0, shuffle = true)
    }

    private fun playQueue(queue: List<SavedSongEntity>, startIndex: Int, shuffle: Boolean) {
        playbackManager.playLocalQueue(
            queue.map { PlaybackManager.LocalTrack(it.id, it.filePath, it.title, it.artist) },
            startIndex,
            shuffle
        )
        // queue[startIndex] is safe only because every caller returns early on an empty list and
        // passes an index inside it.
        _uiState.update { it.copy(currentPlayingId = queue[startIndex].id) }
    }

    fun toggleFavorite(songId: Long) {
        viewModelScope.launch { libraryRepository.toggleFavorite(songId) }
    }

    fun deleteSong(song: SavedSongEntity) {
        viewModelScope.launch {
            // The database row is removed first. File removal follows, and any error from it is
            // swallowed. The return value of delete() is ignored.
            libraryRepository.delete(song)
            // Best-effort file cleanup; the DB row is already gone either way.
            try {
                val file = java.io.File(song.filePath)
                if (file.exists()) file.delete()
            } catch (_: Exception) { }
        }
    }

    /** Add a song to every selected playlist (batch). */
    fun addSongToPlaylists(songId: Long, playlistIds: List<Long>) {
        if (playlistIds.isEmpty()) return
        viewModelScope.launch {
            // The adds run one after another in this coroutine. The message is set only after
            // every add has returned. For example, 3 ids gives "Added to 3 playlists".
            playlistIds.forEach { playlistRepository.addSongToPlaylist(it, songId) }
            _importMessage.value =
                if (playlistIds.size == 1) "Added to playlist" else "Added to ${playlistIds.size} playlists"
        }
    }

    /** Create a new playlist and add the song to it in one step. */
    fun createPlaylistAndAdd(songId: Long, name: String) {
        // "  Road  " is stored as "Road". A blank name returns with no playlist created.
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        viewModelScope.launch {
            // The id returned by createPlaylist is the target of the add that follows.
            val id = playlistRepository.createPlaylist(trimmed)
            playlistRepository.addSongToPlaylist(id, songId)
            _importMessage.value = "Created \"$trimmed\" and added song"
        }
    }

    fun search(query: String) { searchQuery.value = query }

    /** Re-selecting the current sort flips the direction; a new sort starts ascending. */
    fun setSortOrder(order: SortOrder) {
        // With ARTIST ascending active, choosing ARTIST again switches to descending. Choosing
        // TITLE instead switches to TITLE ascending.
        if (sortOrder.value == order) sortAscending.value = !sortAscending.value
        else {
            sortOrder.value = order
            sortAscending.value = true
        }
    }

    fun toggleSortDirection() { sortAscending.value = !sortAscending.value }

    fun clearSearch() { searchQuery.value = "" }

    fun selectPlaylist(playlistId: Long?) {
        selectedPlaylistId.value = playlistId
        // Both copies are written so the song query and the tab index agree.
        _uiState.update { it.copy(selectedPlaylistId = playlistId) }
    }

    /** Entering multi-select deselects any single playlist; exiting clears the selection. */
    fun enterMultiSelect() {
        // The single selection and old ticks are cleared before multi-select is switched on.
        // flatMapLatest cancels any query built from an intermediate state.
        selectedPlaylistId.value = null
        multiSelectedIds.value = emptySet()
        multiSelect.value = true
        _uiState.update { it.copy(selectedPlaylistId = null) }
    }

    fun exitMultiSelect() {
        multiSelect.value = false
        multiSelectedIds.value = emptySet()
        selectedPlaylistId.value = null
        _uiState.update { it.copy(selectedPlaylistId = null) }
    }

    fun togglePlaylistMulti(playlistId: Long) {
        // Calls made outside multi-select are ignored, so ticks never build up in single mode.
        if (!multiSelect.value) return
        multiSelectedIds.value =
            if (playlistId in multiSelectedIds.value) multiSelectedIds.value - playlistId
            else multiSelectedIds.value + playlistId
    }

    /** Plays the current multi-playlist selection as a single shuffled queue. */
    fun shuffleMulti() {
        // In multi-select this list holds the songs of the ticked playlists, already sorted. It is
        // empty when nothing is ticked, and then the method returns.
        val current = _uiState.value.songs
        if (current.isEmpty()) return
        playQueue(current, startIndex = 0, shuffle = true)
        // The queue has already been handed to the player, so resetting the selection afterwards
        // does not change what plays.
        exitMultiSelect()
    }

    /**
     * Delete a playlist. If [deleteSongs] is true, the songs that belong to that playlist are
     * also removed from the library (and their files on disk are deleted). Otherwise the songs
     * are left alone and only the playlist disappears.
     */
    fun deletePlaylist(playlist: PlaylistEntity, deleteSongs: Boolean = false) {
        viewModelScope.launch {
            if (deleteSongs) {
                // Takes a single snapshot of the playlist's songs, so songs added while the
                // deletion runs are not removed.
                val songs = playlistRepository.getSongsInPlaylistOnce(playlist.id)
                songs.forEach { song ->
                    libraryRepository.delete(song)
                    // As in deleteSong, the row goes first and file errors are swallowed, so one
                    // unreadable file does not stop the loop.
                    try {
                        val file = java.io.File(song.filePath)
                        if (file.exists()) file.delete()
                    } catch (_: Exception) { }
                }
            }
            playlistRepository.deletePlaylist(playlist)
            // Only the single-playlist selection is reset here, and only when it pointed at the
            // deleted playlist; multiSelectedIds is left as it is.
            if (selectedPlaylistId.value == playlist.id) {
                selectedPlaylistId.value = null
                _uiState.update { it.copy(selectedPlaylistId = null) }
            }
        }
    }
}
