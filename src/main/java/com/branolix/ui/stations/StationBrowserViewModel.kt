/*
 * Backs the station browser screen by joining the local catalog, favorites and a search query into
 * genre groups, and by running two remote searches from the same query. `_searchQuery` feeds three
 * consumers: `stationsByGenre` filters at once, while the Radio Browser and Wavlake searches each
 * wait for their own debounce. Methods that change stored stations write through
 * `StationRepository` and then re-read `getAll()` into `_allStations`, which is how the grouped
 * list updates. Removal keeps the station in `lastDeleted` and sets a notice that the screen shows
 * and later clears with `consumeNotice`.
 */
package com.branolix.ui.stations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branolix.data.repository.RadioBrowserRepository
import com.branolix.data.repository.StationRepository
import com.branolix.data.wavlake.WavlakeRepository
import com.branolix.data.wavlake.WavlakeResult
import com.branolix.data.wavlake.WavlakeSearchHit
import com.branolix.domain.model.Station
import com.branolix.player.PlaybackManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class StationBrowserViewModel @Inject constructor(
    private val stationRepository: StationRepository,
    private val radioBrowserRepository: RadioBrowserRepository,
    private val playbackManager: PlaybackManager,
    private val wavlakeRepository: WavlakeRepository
) : ViewModel() {

    /**
     * This is a snapshot, not a live feed from the repository. It changes only when a method here
     * reassigns it, so a write that skips the re-read leaves `stationsByGenre` stale.
     */
    private val _allStations = MutableStateFlow(stationRepository.getAll())
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    val favorites = stationRepository.favorites
    val hiddenIds = stationRepository.hiddenIds
    val playingUrl = playbackManager.currentStationUrlFlow

    // After a removal, return a "Deleted ..." notice so the screen can offer
    // an Undo (snackbar). Null when there's no pending confirmation.
    private val _notice = MutableStateFlow<String?>(null)
    val notice: StateFlow<String?> = _notice.asStateFlow()
    /**
     * This holds a single station, so a second removal overwrites the first and only the latest
     * deletion can be undone.
     */
    private var lastDeleted: Station? = null

    /**
     * Recomputes whenever the catalog, query or favorites emit. The group key is the genre text
     * before the first " / ": "Jazz / Smooth" groups under "Jazz", and an empty genre goes under
     * "Other". It stays active for 5 seconds after the last collector leaves.
     */
    val stationsByGenre = combine(_allStations, _searchQuery, favorites) { stations, query, favs ->
        val favIds = favs.map { it.id }.toSet()
        // A blank or whitespace-only query shows everything. Otherwise the untrimmed query must
        // appear, ignoring case, in the name, genre or URL.
        val filtered = if (query.isBlank()) stations else
            stations.filter {
                it.name.contains(query, ignoreCase = true) ||
                    it.genre.contains(query, ignoreCase = true) ||
                    it.url.contains(query, ignoreCase = true)
            }
        // Exclude favorites here so a starred station appears only once.
        filtered.filterNot { favIds.contains(it.id) }
            .groupBy { it.genre.split(" / ").first().ifEmpty { "Other" } }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    // Radio Browser directory search, debounced, driven by the search query.
    private val _directoryState = MutableStateFlow<DirectoryState>(DirectoryState.Idle)
    val directoryState: StateFlow<DirectoryState> = _directoryState.asStateFlow()

    init {
        // Debounce waits for 450 ms without a new query. `distinctUntilChanged` then drops a
        // settled query equal to the previous one, so typing and erasing back to the same text
        // does not search again.
        _searchQuery
            .debounce(450)
            .distinctUntilChanged()
            .onEach { q ->
                val query = q.trim()
                // A query with fewer than two characters after trimming, such as "a ", resets the
                // state to Idle and sends no request.
                if (query.length < 2) {
                    _directoryState.value = DirectoryState.Idle
                    return@onEach
                }
                _directoryState.value = DirectoryState.Loading
                // Loading is published before the suspending call. A thrown exception becomes
                // Error with its message, or with fixed text when the message is null.
                _directoryState.value = try {
                    DirectoryState.Results(radioBrowserRepository.search(query))
                } catch (e: Exception) {
                    DirectoryState.Error(e.message ?: "Directory search failed")
                }
            }
            .launchIn(viewModelScope)
    }

    // Same directory search as above, but for Wavlake artists. Only artists
    // are kept (not tracks/albums), deduplicated by id. Debounced a little
    // longer than the radio search.
    private val _wavlakeArtists =
        MutableStateFlow<WavlakeArtistSearch>(WavlakeArtistSearch.Idle)
    val wavlakeArtists: StateFlow<WavlakeArtistSearch> = _wavlakeArtists.asStateFlow()

    init {
        // This search runs independently of the radio search, so its results can arrive after the
        // directory results have already appeared.
        _searchQuery
            .debounce(550)
            .distinctUntilChanged()
            .onEach { q ->
                val query = q.trim()
                if (query.length < 2) {
                    _wavlakeArtists.value = WavlakeArtistSearch.Idle
                    return@onEach
                }
                _wavlakeArtists.value = WavlakeArtistSearch.Loading
                // Failures and empty results fall back to Idle rather than an
                // error state.
                val result = try {
                    when (val r = wavlakeRepository.search(query)) {
                        is WavlakeResult.Ok -> {
                            // Only artist hits are kept. `distinctBy` keeps the first artist seen
                            // for each id.
                            val artists = r.value.filterIsInstance<WavlakeSearchHit.Artist>()
                                .map { it.artist }
                                .distinctBy { it.id }
                            if (artists.isEmpty()) WavlakeArtistSearch.Idle
                            else WavlakeArtistSearch.Results(artists)
                        }
                        is WavlakeResult.Failed -> WavlakeArtistSearch.Idle
                    }
                } catch (e: Exception) {
                    WavlakeArtistSearch.Idle
                }
                _wavlakeArtists.value = result
            }
            .launchIn(viewModelScope)
    }

    // Per-id Wavlake featuring toggles. A version counter lets the UI refresh
    // on toggle.
    private val _wavlakeVersion = MutableStateFlow(0)
    val wavlakeVersion: StateFlow<Int> = _wavlakeVersion.asStateFlow()
    fun isWavlakeFeaturing(id: String) = wavlakeRepository.isStationEnabled(id)
    fun toggleWavlakeFeaturing(id: String) {
        // Reads the current flag from the repository and writes its negation, so the repository
        // holds the only copy.
        wavlakeRepository.setStationEnabled(id, !wavlakeRepository.isStationEnabled(id))
        _wavlakeVersion.value++
    }

    /**
     * Setting this updates the local filter immediately and the two remote searches after their
     * debounce.
     */
    fun search(query: String) { _searchQuery.value = query }

    fun selectStation(station: Station) {
        playbackManager.playStation(station.url, station.name)
    }

    fun isFavorite(id: String) = stationRepository.isFavorite(id)

    fun toggleFavorite(station: Station) {
        stationRepository.toggleFavorite(station)
    }

    fun playFavorite(station: Station) {
        playbackManager.playStation(station.url, station.name)
    }

    /**
     * A blank name or URL returns silently. The stored values are trimmed, and the id is built
     * from the current clock time in milliseconds.
     */
    fun addCustomStation(name: String, url: String) {
        if (name.isBlank() || url.isBlank()) return
        val station = Station(
            id = "custom-${System.currentTimeMillis()}",
            name = name.trim(),
            url = url.trim(),
            genre = "Custom"
        )
        stationRepository.addStation(station)
        _allStations.value = stationRepository.getAll()
    }

    // Save a station discovered via the directory search so it joins the local
    // catalog; a blank genre becomes "Custom". A no-op if a station with the
    // same id is already saved.
    fun addDiscoveredStation(station: Station) {
        // An already saved id returns early, so saving the same directory result twice does not
        // duplicate it.
        if (stationRepository.getById(station.id) != null) return
        stationRepository.addStation(
            station.copy(genre = station.genre.ifBlank { "Custom" })
        )
        _allStations.value = stationRepository.getAll()
    }

    // Hide a station (remembering it for Undo) and surface a delete confirmation.
    fun removeStation(id: String) {
        // An unknown id returns without changing `lastDeleted` or the notice.
        val station = stationRepository.getById(id) ?: return
        lastDeleted = station
        stationRepository.removeStation(id)
        _allStations.value = stationRepository.getAll()
        // The notice stays set until `consumeNotice` runs; `undoDelete` does not clear it.
        _notice.value = "Deleted “${station.name}”"
    }

    // Undo the last deletion — un-hide it, and re-add it if it is no longer
    // in local storage.
    fun undoDelete() {
        val station = lastDeleted ?: return
        // Cleared before restoring, so a second `undoDelete` call does nothing.
        lastDeleted = null
        stationRepository.unhideStation(station.id)
        // After un-hiding, the station is re-added only if the repository still cannot find it by
        // id.
        if (stationRepository.getById(station.id) == null) {
            stationRepository.addStation(station)
        }
        _allStations.value = stationRepository.getAll()
    }

    fun consumeNotice() {
        _notice.value = null
    }

    /**
     * Re-reads the catalog so the restored stations reappear in the grouped list.
     */
    fun restoreHiddenStations() {
        stationRepository.restoreHiddenStations()
        _allStations.value = stationRepository.getAll()
    }

    fun renameStation(id: String, newName: String) {
        // The new name is passed through untrimmed, and the catalog is re-read so the grouped list
        // shows it.
        stationRepository.renameStation(id, newName)
        _allStations.value = stationRepository.getAll()
    }

    fun resetStationName(id: String) {
        // Re-read so the grouped list shows the restored name.
        stationRepository.resetStationName(id)
        _allStations.value = stationRepository.getAll()
    }

    fun isRenamed(id: String) = stationRepository.isRenamed(id)

    fun getOriginalStationName(id: String) = stationRepository.getOriginalStationName(id)

    fun isCustomStation(id: String) = stationRepository.isCustomStation(id)
}
