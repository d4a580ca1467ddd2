/*
 * Keeps the stream list screen's state: a snapshot of repository entries in `_allEntries`,
 * combined with the search query into a filtered, sorted map of groups, plus fetch progress and
 * error text. The repository is not observed. Each action that changes it re-reads `getAll()` into
 * `_allEntries`, and that re-read is what refreshes `groupedEntries` and `totalCount`. `addStream`
 * fetches in `viewModelScope` and is skipped while `_isFetching` is true. Playback calls go
 * straight to `PlaybackManager`.
 */
package com.branolix.ui.streams

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branolix.data.repository.StreamFetcher
import com.branolix.data.repository.StreamRepository
import com.branolix.domain.model.StreamEntry
import com.branolix.player.PlaybackManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.TreeMap
import javax.inject.Inject

@HiltViewModel
class StreamsViewModel @Inject constructor(
    private val streamRepository: StreamRepository,
    private val streamFetcher: StreamFetcher,
    private val playbackManager: PlaybackManager
) : ViewModel() {

    /**
     * Snapshot taken once at construction; it changes only when an action below reassigns it after
     * writing to the repository.
     */
    private val _allEntries = MutableStateFlow(streamRepository.getAll())
    private val _searchQuery = MutableStateFlow("")
    private val _isFetching = MutableStateFlow(false)
    private val _fetchStatus = MutableStateFlow("")
    private val _error = MutableStateFlow<String?>(null)

    val isFetching = _isFetching.asStateFlow()
    val fetchStatus = _fetchStatus.asStateFlow()
    val error = _error.asStateFlow()
    val searchQuery = _searchQuery.asStateFlow()

    val currentStreamUrl: StateFlow<String?> = playbackManager.currentStationUrlFlow

    /** Entries filtered by search query and grouped by group name. */
    val groupedEntries: StateFlow<Map<String, List<StreamEntry>>> =
        combine(_allEntries, _searchQuery) { entries, query ->
            groupAndFilter(entries, query)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    private fun groupAndFilter(entries: List<StreamEntry>, query: String): Map<String, List<StreamEntry>> {
        // A blank or whitespace-only query skips filtering. Any other query keeps entries whose
        // name, URL or group contains it, ignoring case.
        val filtered = if (query.isBlank()) entries
        else entries.filter {
            it.name.contains(query, ignoreCase = true) ||
            it.url.contains(query, ignoreCase = true) ||
            it.group.contains(query, ignoreCase = true)
        }
        // The lowercase comparator makes "Jazz" and "jazz" one key, keeping the first spelling
        // seen, and orders groups like "Ambient" before "rock". `mapValues` keeps that key order
        // while sorting each group's entries by name, ignoring case.
        return filtered
            .groupByTo(TreeMap<String, MutableList<StreamEntry>>(compareBy { it.lowercase() })) { it.group }
            .mapValues { (_, v) -> v.sortedBy { it.name.lowercase() } }
    }

    val totalCount: StateFlow<Int> = _allEntries
        .map { it.size }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    // ── Actions ────────────────────────────────────────────────────────────

    fun search(query: String) { _searchQuery.value = query }

    fun addStream(url: String) {
        // Blank URLs and calls made while a fetch is in progress return without any status or
        // error.
        if (url.isBlank() || _isFetching.value) return
        viewModelScope.launch {
            // Clears the previous error so only this attempt's outcome shows.
            _error.value = null
            _isFetching.value = true
            _fetchStatus.value = "Fetching…"
            try {
                val entries = streamFetcher.fetch(url)
                // An empty result is reported as an error rather than as "Added 0 streams".
                if (entries.isEmpty()) {
                    _fetchStatus.value = ""
                    _error.value = "No streams found at that URL"
                } else {
                    streamRepository.addAll(entries)
                    _allEntries.value = streamRepository.getAll()
                    // For example, 1 entry gives "Added 1 stream" and 3 entries give "Added 3
                    // streams".
                    _fetchStatus.value = "Added ${entries.size} stream${if (entries.size == 1) "" else "s"}"
                }
            } catch (e: Exception) {
                _fetchStatus.value = ""
                // Falls back to "unknown error" when the exception has no message.
                _error.value = "Couldn't fetch: ${e.message ?: "unknown error"}"
            } finally {
                // Runs after success, an empty result or an exception alike, so the next
                // `addStream` call is no longer blocked.
                _isFetching.value = false
            }
        }
    }

    fun play(entry: StreamEntry) {
        playbackManager.playStation(entry.url, entry.name)
    }

    fun stop() {
        playbackManager.stop()
    }

    /** Returns true if [url] is the stream currently playing. */
    fun isPlayingUrl(url: String): Boolean =
        playbackManager.currentStationUrl == url

    /**
     * Like `rename` and `clearAll`, this re-reads the repository so `groupedEntries` and
     * `totalCount` update.
     */
    fun remove(id: String) {
        streamRepository.remove(id)
        _allEntries.value = streamRepository.getAll()
    }

    fun rename(id: String, newName: String) {
        streamRepository.rename(id, newName)
        _allEntries.value = streamRepository.getAll()
    }

    fun clearAll() {
        streamRepository.clear()
        _allEntries.value = streamRepository.getAll()
    }
}
