package com.branolix.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branolix.data.repository.PlaylistRepository
import com.branolix.data.repository.StationRepository
import com.branolix.data.wavlake.WavlakeArtistDetail
import com.branolix.data.wavlake.WavlakeRepository
import com.branolix.data.wavlake.WavlakeResult
import com.branolix.data.wavlake.WavlakeSearchHit
import com.branolix.data.wavlake.WavlakeStationSettings
import com.branolix.domain.model.WavlakeTrack
import com.branolix.payments.hasValidLightningAddress
import com.branolix.player.PlaybackManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Discovery backend powered by WavLake.
 *
 * Two independent surfaces:
 *  - **Search** — debounced query → artist / track / album results, plus matching
 *    genres and stations.
 *  - **Rankings** — a ranked track list, optionally narrowed to a genre.
 */
@HiltViewModel
class WavlakeViewModel @Inject constructor(
    private val repository: WavlakeRepository,
    private val playbackManager: PlaybackManager,
    private val playlists: PlaylistRepository,
    private val stations: StationRepository,
    @ApplicationContext private val appContext: android.content.Context
) : ViewModel() {

    // ── Free-form search ─────────────────────────────────────────────────────
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    // Which result buckets are shown — persisted so Discover remembers your picks.
    private val _selectedTypes = MutableStateFlow(loadTypes())
    val selectedTypes: StateFlow<Set<DiscoverType>> = _selectedTypes.asStateFlow()

    private val _searchState = MutableStateFlow<WavlakeSearchState>(WavlakeSearchState.Idle)
    val searchState: StateFlow<WavlakeSearchState> = _searchState.asStateFlow()

    // ── Rankings ─────────────────────────────────────────────────────────────
    private val _rankings = MutableStateFlow<List<WavlakeTrack>>(emptyList())
    val rankings: StateFlow<List<WavlakeTrack>> = _rankings.asStateFlow()

    private val _rankingsGenre = MutableStateFlow<String?>(null)
    val rankingsGenre: StateFlow<String?> = _rankingsGenre.asStateFlow()

    private val _rankingsLoading = MutableStateFlow(false)
    val rankingsLoading: StateFlow<Boolean> = _rankingsLoading.asStateFlow()

    // Surfaced when the rankings fail to load.
    private val _rankingsError = MutableStateFlow<String?>(null)
    val rankingsError: StateFlow<String?> = _rankingsError.asStateFlow()

    // Only the most recent rankings request may publish its result.
    private var rankingsRequest = 0

    // ── Lightning addresses by artist id. ────────────────────────────────────
    private val _addresses = MutableStateFlow<Map<String, String>>(emptyMap())
    val addresses: StateFlow<Map<String, String>> = _addresses.asStateFlow()

    // ── Artist profile (opened from a card) ──────────────────────────────────
    private val _selectedArtistId = MutableStateFlow<String?>(null)
    val selectedArtistId: StateFlow<String?> = _selectedArtistId.asStateFlow()
    private val _artistDetail = MutableStateFlow<WavlakeArtistDetail?>(null)
    val artistDetail: StateFlow<WavlakeArtistDetail?> = _artistDetail.asStateFlow()
    private val _artistLoading = MutableStateFlow(false)
    val artistLoading: StateFlow<Boolean> = _artistLoading.asStateFlow()

    private val _notice = MutableStateFlow<String?>(null)
    val notice: StateFlow<String?> = _notice.asStateFlow()

    /** Live playlist list for the "Add to playlist" flow. */
    val allPlaylists = playlists.getAllPlaylists()

    init {
        // Debounce keystrokes so typing doesn't fire a request per key.
        _searchQuery
            .debounce(450)
            .distinctUntilChanged()
            .onEach { query ->
                val q = query.trim()
                // The query is trimmed before this check, so "a " or "  " counts as too short and
                // resets the state to Idle without any request. A query must have at least two
                // non-space characters to search.
                if (q.length < 2) { _searchState.value = WavlakeSearchState.Idle; return@onEach }
                _searchState.value = WavlakeSearchState.Loading
                val types = _selectedTypes.value
                // Skip the network entirely when only the local types (Genres /
                // Stations) are selected — no point hitting WavLake for nothing.
                val needsRemote = types.any { it != DiscoverType.GENRES && it != DiscoverType.STATIONS }
                val remote = if (needsRemote) {
                    when (val r = repository.search(q)) {
                        is WavlakeResult.Ok -> r.value
                        // With Stations selected a remote failure still shows local results; otherwise surface it.
                        is WavlakeResult.Failed -> {
                            // A remote failure is swallowed only when Stations is selected, so
                            // local station hits can still show. In every other case the error
                            // replaces the results and the local buckets are never built.
                            if (types.contains(DiscoverType.STATIONS)) emptyList()
                            else { _searchState.value = WavlakeSearchState.Error(r.message); return@onEach }
                        }
                    }
                } else emptyList()
                val genres = if (DiscoverType.GENRES in types) genreMatches(q) else emptyList()
                val stationHits = if (DiscoverType.STATIONS in types) {
                    // Station matching is a case-insensitive substring test against either the
                    // name or the genre.
                    stations.getAll().filter {
                        it.name.lowercase().contains(q.lowercase()) ||
                            it.genre.lowercase().contains(q.lowercase())
                    }
                } else emptyList()
                // Albums are gated by the Tracks type, so there is no separate album filter.
                val results = DiscoverResults(
                    artists = remote.filterIsInstance<WavlakeSearchHit.Artist>()
                        .filter { DiscoverType.ARTISTS in types }.map { it.artist },
                    tracks = remote.filterIsInstance<WavlakeSearchHit.Track>()
                        .filter { DiscoverType.TRACKS in types },
                    albums = remote.filterIsInstance<WavlakeSearchHit.Album>()
                        .filter { DiscoverType.TRACKS in types },
                    genres = genres,
                    stations = stationHits
                )
                // An empty result set is reported through the Error state with a message, not as
                // an empty Results. The UI therefore has no empty Results case to handle.
                _searchState.value = if (results.isEmpty)
                    WavlakeSearchState.Error("No results for “$q”.")
                else WavlakeSearchState.Results(results)
            }
            .launchIn(viewModelScope)

        refreshRankings(null)
    }

    /** Toggle a filter chip; at least one type always stays on. */
    fun toggleType(type: DiscoverType) {
        val current = _selectedTypes.value.toMutableSet()
        if (type in current) {
            // This keeps the invariant that the selection is never empty. An empty selection would
            // make every search come back empty.
            if (current.size == 1) return // never deselect the last one
            current.remove(type)
        } else {
            current.add(type)
        }
        _selectedTypes.value = current
        appContext.getSharedPreferences("discover_prefs", android.content.Context.MODE_PRIVATE)
            .edit().putStringSet("types", current.map { it.name }.toSet()).apply()
        // Re-run the current query so the new filter applies immediately.
        val q = _searchQuery.value
        // Appending a space gives the flow a value that distinctUntilChanged treats as new.
        // Because the query is trimmed before use, the same search runs again with the new filter.
        // Each toggle adds one more trailing space.
        if (q.trim().length >= 2) _searchQuery.value = "$q "
    }

    private fun loadTypes(): Set<DiscoverType> {
        val saved = appContext.getSharedPreferences("discover_prefs", android.content.Context.MODE_PRIVATE)
            .getStringSet("types", null)
        // Saved names that no longer match a DiscoverType are dropped. If nothing is saved, or
        // nothing survives parsing, every type is selected.
        val parsed = saved?.mapNotNull { runCatching { DiscoverType.valueOf(it) }.getOrNull() }?.toSet()
        return if (parsed.isNullOrEmpty()) DiscoverType.entries.toSet() else parsed
    }

    /** Genres matching the query — a curated list plus the genres the known stations use. */
    private fun genreMatches(query: String): List<String> {
        val q = query.lowercase()
        val known = stations.getAll().map { it.genre }.filter { it.isNotBlank() }
        // A genre matches in either direction. Example: the genre "Hip-Hop/Rap" matches the query
        // "rap" because the genre contains it. It also matches "hip-hop beats" because that query
        // contains "hip-hop", the part before the slash. After de-duplication, at most eight
        // genres are returned.
        return (DISCOVER_GENRES + known)
            .distinct()
            .filter { it.lowercase().contains(q) || q.contains(it.lowercase().substringBefore('/')) }
            .take(8)
    }

    // ── Public actions ───────────────────────────────────────────────────────

    fun search(query: String) { _searchQuery.value = query }

    /** Load / refresh the rankings, optionally narrowed to a genre. */
    fun refreshRankings(genre: String?) {
        _rankingsGenre.value = genre
        viewModelScope.launch {
            _rankingsLoading.value = true
            _rankingsError.value = null
            // Rankings always use the same fixed arguments; openGenre loads through here too.
            val request = ++rankingsRequest
            val r = repository.rankings(7, genre, 25)
            if (request != rankingsRequest) return@launch
            when (r) {
                is WavlakeResult.Ok -> {
                    // Addresses are resolved only for successfully loaded rankings.
                    _rankings.value = r.value
                    resolveAddresses(r.value)
                }
                is WavlakeResult.Failed -> {
                    // On failure the list is cleared, so stale rankings never sit next to an error
                    // message.
                    _rankings.value = emptyList()
                    _rankingsError.value = r.message
                }
            }
            // Loading is reset after either branch, because both branches fall through to this
            // line.
            _rankingsLoading.value = false
        }
    }

    fun openArtist(artistId: String, name: String, npubHint: String? = null) {
        _selectedArtistId.value = artistId
        // The previous artist's detail is cleared before the request, so a slow response never
        // shows the old profile under the new id.
        _artistDetail.value = null
        viewModelScope.launch {
            _artistLoading.value = true
            val r = repository.artistDetail(artistId)
            if (_selectedArtistId.value != artistId) {
                if (_selectedArtistId.value == null) _artistLoading.value = false
                return@launch
            }
            when (r) {
                is WavlakeResult.Ok -> {
                    _artistDetail.value = r.value
                    // Use the first pubkey carried by a track, falling back to the hint.
                    val npub = r.value.tracks.firstNotNullOfOrNull { it.artistNpubHex } ?: npubHint
                    resolveArtistAddress(r.value.artist.id, npub)
                    resolveAddresses(r.value.tracks)
                }
                is WavlakeResult.Failed -> {
                    // Show a placeholder profile and surface the error.
                    _artistDetail.value = WavlakeArtistDetail(
                        artist = com.branolix.domain.model.WavlakeArtist(id = artistId, name = name),
                        tracks = emptyList()
                    )
                    _notice.value = r.message
                }
            }
            _artistLoading.value = false
        }
    }

    fun closeArtist() {
        _selectedArtistId.value = null
        _artistDetail.value = null
    }

    private fun resolveAddresses(tracks: List<WavlakeTrack>) {
        // Instant first: use addresses that are already known.
        tracks.map { it.artistId }.distinct().mapNotNull { id ->
            repository.getKnownAddress(id)?.let { id to it }
        }.toMap().takeIf { it.isNotEmpty() }?.let { map ->
            _addresses.value = _addresses.value + map
        }
        // Then resolve from the tracks' pubkeys in the background.
        val npubs = tracks.mapNotNull { it.artistNpubHex }.distinct().take(12)
        // Nothing runs in the background when no track carries a pubkey. Known addresses were
        // already published above.
        if (npubs.isEmpty()) return
        viewModelScope.launch {
            val resolved = tracks.mapNotNull { t ->
                t.artistNpubHex?.let { npub ->
                    repository.resolveLightningAddress(t.artistId, npub)?.let { t.artistId to it }
                }
            }.toMap()
            // Map addition keeps existing entries and overwrites any artist id that was resolved
            // again, so later results replace earlier ones.
            if (resolved.isNotEmpty()) _addresses.value = _addresses.value + resolved
        }
    }

    /** Publish a known address right away, then resolve it from the pubkey in the background. */
    private fun resolveArtistAddress(artistId: String, npub: String?) {
        // A cached address is published at once. The background resolve may later replace it.
        repository.getKnownAddress(artistId)?.let { _addresses.value = _addresses.value + (artistId to it) }
        // Without a pubkey there is nothing to resolve, so only the cached address, if any, is
        // used.
        if (npub.isNullOrBlank()) return
        viewModelScope.launch {
            repository.resolveLightningAddress(artistId, npub)?.let {
                _addresses.value = _addresses.value + (artistId to it)
            }
        }
    }

    /** Resolve an artist's address on demand. */
    fun resolveArtistAddress(artistId: String) {
        // A cached address ends the call here. Otherwise a detail fetch is needed only to find a
        // pubkey. If that fetch fails or no track has a pubkey, nothing changes.
        repository.getKnownAddress(artistId)?.let { _addresses.value = _addresses.value + (artistId to it); return }
        // Need the artist's npub — fetch detail to find one.
        viewModelScope.launch {
            (repository.artistDetail(artistId) as? WavlakeResult.Ok)?.value?.let { d ->
                d.tracks.firstNotNullOfOrNull { it.artistNpubHex }?.let { npub ->
                    repository.resolveLightningAddress(artistId, npub)?.let {
                        _addresses.value = _addresses.value + (artistId to it)
                    }
                }
            }
        }
    }

    /**
     * Stored addresses that fail validation are treated as absent, so callers get either a valid
     * address or null.
     */
    fun addressFor(artistId: String): String? =
        _addresses.value[artistId]?.takeIf { hasValidLightningAddress(it) }

    /** Play a WavLake track directly through the player. */
    fun playTrack(track: WavlakeTrack) {
        // A track without an audio URL is ignored silently, and no notice is set.
        val url = track.audioUrl ?: return
        // The track plays as a single-item queue from index 0. The id is null because the
        // track is not in the library.
        playbackManager.playLocalQueue(listOf(
            PlaybackManager.LocalTrack(id = null, filePath = url, title = track.title, artist = track.artistName)
        ), 0, false)
    }

    /** Play a station found via the Stations search filter. */
    fun playFoundStation(station: com.branolix.domain.model.Station) {
        playbackManager.playStation(station.url, station.name)
    }

    /** Drill into a genre from the Genres bucket — loads its tracks inline. */
    fun openGenre(genre: String) {
        // The genre is recorded before loading starts, so the UI can show which genre is in
        // progress.
        refreshRankings(genre)
    }

    fun saveTrack(track: WavlakeTrack) {
        viewModelScope.launch {
            // The notice reports every import outcome. An Unplayable track shows the repository's
            // reason.
            _notice.value = when (val r = repository.importTrack(track)) {
                is WavlakeRepository.ImportOutcome.Imported -> "Saved “${track.title}” to Library"
                is WavlakeRepository.ImportOutcome.AlreadyInLibrary -> "Already in your Library"
                is WavlakeRepository.ImportOutcome.Unplayable -> r.reason
            }
        }
    }

    /**
     * Import a WavLake track and add it to one or more playlists. An empty list does nothing.
     */
    fun addTrackToPlaylists(track: WavlakeTrack, playlistIds: List<Long>) {
        // An empty list returns before any import, so nothing is written to the library.
        if (playlistIds.isEmpty()) return
        viewModelScope.launch {
            // A track already in the library reuses its existing song id, so it is never imported
            // twice.
            val songId = when (val outcome = repository.importTrack(track)) {
                is WavlakeRepository.ImportOutcome.Imported -> outcome.songId
                is WavlakeRepository.ImportOutcome.AlreadyInLibrary -> outcome.songId
                is WavlakeRepository.ImportOutcome.Unplayable -> {
                    _notice.value = outcome.reason
                    return@launch
                }
            }
            // The song is added to each playlist one after another, in the given order.
            playlistIds.forEach { playlists.addSongToPlaylist(it, songId) }
            // Example: one id shows "Added to playlist", and three ids show "Added to 3
            // playlists".
            _notice.value = if (playlistIds.size == 1) "Added to playlist" else "Added to ${playlistIds.size} playlists"
        }
    }

    /** Play a search-hit track, fetching its full detail first. */
    fun playSearchTrack(trackId: String, artistId: String, title: String) {
        viewModelScope.launch {
            // If the detail fetch fails, the title is matched in the artist's catalogue. The
            // notice shows the original fetch error only when that match also finds nothing.
            when (val r = repository.trackDetail(trackId)) {
                is WavlakeResult.Ok -> playTrack(r.value)
                // Fall back to matching the title in the artist's catalogue.
                is WavlakeResult.Failed -> repository.matchArtistTrack(artistId, title)
                    ?.let { playTrack(it) } ?: run { _notice.value = r.message }
            }
        }
    }

    /** Import a search-hit track. Same fallback as [playSearchTrack]. */
    fun saveSearchTrack(trackId: String, artistId: String, title: String) {
        viewModelScope.launch {
            // This uses the same fallback as playback. A matched track goes through saveTrack,
            // which sets its own notice.
            when (val r = repository.trackDetail(trackId)) {
                is WavlakeResult.Ok -> saveTrack(r.value)
                is WavlakeResult.Failed -> repository.matchArtistTrack(artistId, title)
                    ?.let { saveTrack(it) } ?: run { _notice.value = r.message }
            }
        }
    }

    /** Featured tracks for the station-edit picker — see [WavlakeRepository.featuredForStation]. */
    suspend fun featuredFor(stationId: String, genre: String): List<WavlakeTrack> =
        repository.featuredForStation(stationId, genre)

    /**
     * Fetch a track's full detail before a zap, falling back to matching the title in
     * the artist's catalogue. [onResult] gets null when the track can't be zapped.
     */
    fun resolveForZap(
        trackId: String,
        artistId: String,
        title: String,
        onResult: (WavlakeTrack?) -> Unit
    ) {
        viewModelScope.launch {
            // A failed detail fetch falls back to matching by title, which may also return null.
            val full = when (val r = repository.trackDetail(trackId)) {
                is WavlakeResult.Ok -> r.value
                is WavlakeResult.Failed -> repository.matchArtistTrack(artistId, title)
            }
            // Only a zap-payable track is passed on.
            if (full != null && full.isZapPayable) onResult(full)
            else {
                // Both a missing track and a non-payable track end here. The notice is set before
                // the callback receives null.
                _notice.value = "This track can't be zapped yet."
                onResult(null)
            }
        }
    }

    /**
     * The UI calls this after showing the notice, so the same message is not shown twice.
     */
    fun consumeNotice() { _notice.value = null }

    fun settings(): WavlakeStationSettings = repository.settings()

    fun saveSettings(settings: WavlakeStationSettings) = repository.saveSettings(settings)

    /** Re-run the current query. */
    fun retrySearch() {
        // As in toggleType, a trailing space makes a value that distinctUntilChanged treats as
        // new; switching straight back would be swallowed by the debounce.
        val q = _searchQuery.value
        _searchQuery.value = "$q "
    }
}

/**
 * These are fixed genre strings, listed in alphabetical order.
 */
val DISCOVER_GENRES = listOf("Dance/EDM", "Electronic", "Hip-Hop/Rap", "Pop", "Rock")
