/*
 * Turns raw Wavlake API results into normalized, deduplicated tracks, artists and search hits,
 * resolves and remembers artists' lightning addresses, imports tracks into the local library, and
 * supplies Wavlake picks to radio stations. API calls return WavlakeResult, and each method either
 * passes a Failed result through or maps Ok values through normalizeWavlakeTrack and
 * normalizeWavlakeArtist, dropping entries without usable ids. Settings, per-station toggles,
 * blocked artists, remembered addresses and a one-hour log of featured artists are stored in the
 * private "wavlake" SharedPreferences, most of them as JSON strings. featuredForStation reads
 * settings, toggles, blocks and that log and hands them to FeatureSelector. It then writes the
 * picked artists back into the log, so later calls see earlier picks.
 */
package com.branolix.data.wavlake

import android.content.Context
import android.util.Log
import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.LibraryRepository
import com.branolix.domain.model.WavlakeArtist
import com.branolix.domain.model.WavlakeTrack
import com.branolix.nostr.Nip19
import com.branolix.nostr.NostrService
import com.branolix.payments.hasValidLightningAddress
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// WavlakeRepository.kt — caching, normalization, matching, importing, feed-frequency memory.

@Singleton
class WavlakeRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val api: WavlakeApi,
    internal val nostr: NostrService,
    private val library: LibraryRepository,
) {
    /**
     * Opened lazily on first use, so constructing the singleton does not touch storage; every
     * store below reads and writes this one file.
     */
    private val prefs by lazy { context.getSharedPreferences("wavlake", Context.MODE_PRIVATE) }
    private val json = Json { ignoreUnknownKeys = true }

    // ── Catalog (normalized, deduplicated) ─────────────────────────────────

    suspend fun search(term: String): WavlakeResult<List<WavlakeSearchHit>> {
        // A blank query returns an empty success without calling the API; otherwise the term is
        // trimmed, so "  jazz " is sent as "jazz".
        if (term.isBlank()) return WavlakeResult.Ok(emptyList())
        // Deduplication uses stableId, which prefixes the kind, so an artist and a track sharing
        // id "x" both survive while two track hits with id "x" collapse to the first.
        return when (val r = api.search(term.trim())) {
            is WavlakeResult.Failed -> r
            is WavlakeResult.Ok -> WavlakeResult.Ok(
                r.value.mapNotNull { dto ->
                    val id = dto.id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    val name = dto.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    // Hits lacking a non-blank id or name are dropped. Types "artist" and "album"
                    // get their own hit kinds, and any other type, including null, becomes a
                    // track. Duration seconds are scaled to milliseconds, so 215 becomes 215000
                    // and zero or negative becomes null.
                    when (dto.type) {
                        "artist" -> WavlakeSearchHit.Artist(WavlakeArtist(
                            id = id, name = name,
                            imageUrl = dto.artistArtUrl ?: dto.albumArtUrl,
                        ))
                        "album" -> WavlakeSearchHit.Album(
                            id = id, title = name, artist = dto.artist,
                            artworkUrl = dto.albumArtUrl,
                        )
                        else -> WavlakeSearchHit.Track(WavlakeTrack(
                            id = id, title = name,
                            artistId = dto.artistId.orEmpty(),
                            artistName = dto.artist?.takeIf { it.isNotBlank() } ?: "Unknown Artist",
                            artworkUrl = dto.albumArtUrl ?: dto.artistArtUrl,
                            durationMs = dto.duration?.takeIf { it > 0 }?.let { it * 1000L },
                        ))
                    }
                }.distinctBy { it.stableId() }
            )
        }
    }

    suspend fun rankings(
        days: Int = 7,
        genre: String? = null,
        limit: Int = 25,
    ): WavlakeResult<List<WavlakeTrack>> {
        // Days are clamped to 1..90 and limit to 1..100, so rankings(0, limit = 500) asks for 1
        // day and 100 tracks; duplicates by id keep their first occurrence.
        return when (val r = api.rankings(days.coerceIn(1, 90), genre, limit.coerceIn(1, 100))) {
            is WavlakeResult.Failed -> r
            is WavlakeResult.Ok -> WavlakeResult.Ok(
                r.value.mapNotNull(::normalizeWavlakeTrack).distinctBy { it.id }
            )
        }
    }

    suspend fun artistDetail(artistId: String): WavlakeResult<WavlakeArtistDetail> {
        // A failed artist call ends the method with that failure, but a failed catalog call below
        // only leaves the track list empty and still returns Ok.
        val dto = when (val r = api.artist(artistId)) {
            is WavlakeResult.Failed -> return r
            is WavlakeResult.Ok -> r.value
        }
        // Only a missing or blank id makes the artist unusable, which is reported as EMPTY.
        val artist = normalizeWavlakeArtist(dto)
            ?: return WavlakeResult.Failed(FailureKind.EMPTY, "Artist has no usable metadata.")
        // One catalog call yields all tracks and the derived genres.
        val tracks = (when (val c = api.catalog(limit = 100, artistId = artistId)) {
            is WavlakeResult.Failed -> emptyList()
            is WavlakeResult.Ok -> c.value.tracks.mapNotNull(::normalizeWavlakeTrack)
        }).distinctBy { it.id }
        // Genres keep first-seen order, so the first becomes the artist's primary genre; with no
        // tracks, genres is empty and genre is null.
        val genres = tracks.mapNotNull { it.genre }.distinct()
        // The artist's own image wins; otherwise the first track that has artwork supplies it.
        return WavlakeResult.Ok(
            WavlakeArtistDetail(
                artist = artist.copy(
                    genres = genres,
                    genre = genres.firstOrNull(),
                    imageUrl = artist.imageUrl ?: tracks.firstNotNullOfOrNull { it.artworkUrl },
                ),
                tracks = tracks,
            )
        )
    }

    /**
     * Tracks failing normalization are dropped, and duplicates by id keep their first occurrence.
     */
    suspend fun albumTracks(albumId: String): WavlakeResult<List<WavlakeTrack>> =
        when (val r = api.album(albumId)) {
            is WavlakeResult.Failed -> r
            is WavlakeResult.Ok -> WavlakeResult.Ok(
                r.value.tracks.mapNotNull(::normalizeWavlakeTrack).distinctBy { it.id }
            )
        }

    /**
     * An Ok response whose track lacks an id or title is turned into an EMPTY failure.
     */
    suspend fun trackDetail(trackId: String): WavlakeResult<WavlakeTrack> =
        when (val r = api.track(trackId)) {
            is WavlakeResult.Failed -> r
            is WavlakeResult.Ok -> normalizeWavlakeTrack(r.value)
                ?.let { WavlakeResult.Ok(it) }
                ?: WavlakeResult.Failed(FailureKind.EMPTY, "Track has no usable metadata.")
        }

    /** Exact (case-insensitive) title match inside one artist's catalog. */
    suspend fun matchArtistTrack(artistId: String, title: String): WavlakeTrack? {
        // Blank inputs return null with no network call.
        if (artistId.isBlank() || title.isBlank()) return null
        // Only the catalog fetched with limit 100 is searched. The first track whose title matches
        // ignoring case and that has a non-blank audio URL wins, and a failed call yields null.
        return when (val c = api.catalog(limit = 100, artistId = artistId)) {
            is WavlakeResult.Failed -> null
            is WavlakeResult.Ok -> c.value.tracks.mapNotNull(::normalizeWavlakeTrack)
                .firstOrNull { it.title.equals(title, ignoreCase = true) && !it.audioUrl.isNullOrBlank() }
        }
    }

    // ── Lightning address memory ───────────────────────────────────────────

    fun getKnownAddress(artistId: String): String? {
        // Addresses are stored per artist under the "wavlake_addr_" prefix.
        val raw = prefs.getString("wavlake_addr_$artistId", null) ?: return null
        // The stored value is checked again on read, so an entry that no longer passes
        // hasValidLightningAddress reads as unknown.
        return raw.takeIf { hasValidLightningAddress(it) }
    }

    /**
     * Returns false without writing when the artist id is blank or the trimmed address fails
     * validation; apply writes asynchronously.
     */
    fun rememberAddress(artistId: String, address: String): Boolean {
        if (artistId.isBlank()) return false
        val clean = address.trim()
        if (!hasValidLightningAddress(clean)) return false
        prefs.edit().putString("wavlake_addr_$artistId", clean).apply()
        return true
    }

    /**
     * In-memory map from the npub string as passed in to a validated address; only successes are
     * stored, so failed lookups are retried on every call.
     */
    private val addressCache = ConcurrentHashMap<String, String>()

    /** Known address first, else resolve the artist's lud16 over nostr. */
    suspend fun resolveLightningAddress(artistId: String?, artistNpub: String?): String? {
        // Lookup order is the remembered address for the artist id, then this cache, then nostr; a
        // remembered address therefore overrides whatever nostr would return.
        if (!artistId.isNullOrBlank()) getKnownAddress(artistId)?.let { return it }
        if (artistNpub.isNullOrBlank()) return null
        addressCache[artistNpub]?.let { return it }
        // An npub that cannot be turned into a hex key ends the lookup with null.
        val hex = npubToHex(artistNpub) ?: return null
        // A second 12s attempt only if the first yields nothing.
        val resolved = withTimeoutOrNull(12_000) { nostr.resolveLud16(hex) }
            ?: withTimeoutOrNull(12_000) { nostr.resolveLud16(hex) }
        // Both attempts timing out costs about 24 seconds. A resolved value that fails validation
        // is logged like a miss and is not cached.
        val valid = resolved?.takeIf { hasValidLightningAddress(it) }
        if (valid == null) Log.w("Wavlake", "No lud16 for artist npub ${hex.take(12)}…")
        else addressCache[artistNpub] = valid
        return valid
    }

    /**
     * Accepts a bech32 npub that decodes to the "npub" prefix and exactly 32 bytes, giving 64
     * lowercase hex characters. It also accepts a raw 64-character hex key in any case, which is
     * lowercased. Anything else, including a decode error caught by runCatching, gives null.
     */
    private fun npubToHex(npub: String): String? {
        val v = npub.trim()
        return when {
            v.startsWith("npub1") -> runCatching {
                val (hrp, data) = Nip19.decode(v) ?: return@runCatching null
                if (hrp != "npub" || data.size != 32) return@runCatching null
                data.joinToString("") { "%02x".format(it) }
            }.getOrNull()
            v.length == 64 && v.all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' } -> v.lowercase()
            else -> null
        }
    }

    // ── Import ─────────────────────────────────────────────────────────────

    suspend fun importTrack(track: WavlakeTrack): ImportOutcome {
        // A track without a non-blank audio URL cannot be imported.
        val url = track.audioUrl?.takeIf { it.isNotBlank() }
            ?: return ImportOutcome.Unplayable("No playable audio for this track.")
        // Dedupe by audio URL, then artist+title.
        library.getByPath(url)?.let { return ImportOutcome.AlreadyInLibrary(it.id) }
        // Matching by artist and title catches the same song stored under a different URL.
        library.getByArtistTitle(track.artistName, track.title)
            ?.let { return ImportOutcome.AlreadyInLibrary(it.id) }
        // The saved song points at the remote audio URL rather than a local file, hence fileSize 0
        // and the fixed album. Missing duration, source URL, artwork and npub become 0 or empty
        // strings.
        val song = SavedSongEntity(
            fileName = "${track.artistName} - ${track.title}.mp3",
            filePath = url,                      // remote audio URL
            artist = track.artistName,
            title = track.title,
            album = "Wavlake",
            durationMs = track.durationMs ?: 0L,
            fileSize = 0L,
            format = "mp3",
            source = "wavlake",
            sourceUrl = track.sourceUrl ?: "",
            artworkUrl = track.artworkUrl ?: "",
            wavlakeArtistId = track.artistId,
            wavlakeArtistNpub = track.artistNpubHex ?: "",
        )
        // The id returned by insert is reported as the new song's id.
        return ImportOutcome.Imported(library.insert(song))
    }

    // ── Stores: settings / toggles / blocks / hour-feature-memory ──────────

    fun settings(): WavlakeStationSettings =
        runCatching { prefs.getString(KEY_SETTINGS, null)?.let { Json.decodeFromString(WavlakeStationSettings.serializer(), it) } }
            .getOrNull() ?: defaultWavlakeStationSettings

    /**
     * Stored as one JSON string. settings() falls back to defaultWavlakeStationSettings when
     * nothing is stored or decoding throws, and it decodes with the default Json, which rejects
     * unknown keys.
     */
    fun saveSettings(settings: WavlakeStationSettings) {
        prefs.edit().putString(KEY_SETTINGS, Json.encodeToString(WavlakeStationSettings.serializer(), settings)).apply()
    }

    /**
     * The global enabled flag overrides every station; a station that was never toggled counts as
     * enabled.
     */
    fun isStationEnabled(stationId: String): Boolean {
        if (!settings().enabled) return false
        return stationMap()[stationId] ?: true   // default enabled
    }

    /**
     * Reads the whole map, changes one entry and writes the map back, so only stations that were
     * toggled are stored.
     */
    fun setStationEnabled(stationId: String, enabled: Boolean) {
        val map = stationMap().toMutableMap()
        map[stationId] = enabled
        prefs.edit().putString(KEY_STATION_MAP, Json.encodeToString(mapSerializer(), map)).apply()
    }

    /**
     * Stored as a JSON list; a missing or unreadable value gives an empty set.
     */
    fun blockedArtistIds(): Set<String> =
        runCatching { prefs.getString(KEY_BLOCKED, null)?.let { Json.decodeFromString(ListSerializer(String.serializer()), it) } }
            .getOrNull()?.toSet().orEmpty()

    /**
     * Going through a set makes blocking an already blocked artist, or unblocking one that is not
     * blocked, change nothing.
     */
    fun setArtistBlocked(artistId: String, blocked: Boolean) {
        val set = blockedArtistIds().toMutableSet().apply { if (blocked) add(artistId) else remove(artistId) }
        prefs.edit().putString(KEY_BLOCKED, Json.encodeToString(ListSerializer(String.serializer()), set.toList())).apply()
    }

    /**
     * A missing or undecodable map reads as empty, which makes every station default to enabled.
     */
    private fun stationMap(): Map<String, Boolean> =
        runCatching { prefs.getString(KEY_STATION_MAP, null)?.let { Json.decodeFromString(mapSerializer(), it) } }
            .getOrNull().orEmpty()

    private fun mapSerializer(): KSerializer<Map<String, Boolean>> =
        MapSerializer(String.serializer(), Boolean.serializer())

    /**
     * Serializable mirror of FeatureEvent, used only for the stored JSON list.
     */
    @Serializable
    private data class FeatureEventSer(val atMs: Long, val artistId: String)

    private data class FeatureEvent(val atMs: Long, val artistId: String)

    private fun recentEvents(): List<FeatureEvent> {
        // Events count while less than one hour old: at 10:30, an event from 9:31 is kept and one
        // from 9:29 is dropped. Unreadable data reads as no events.
        val cutoff = System.currentTimeMillis()
        return (runCatching { prefs.getString(KEY_FEATURED, null)
            ?.let { Json.decodeFromString(ListSerializer(FeatureEventSer.serializer()), it).map { e -> FeatureEvent(e.atMs, e.artistId) } } }
            .getOrNull().orEmpty()
            .filter { cutoff - it.atMs < 60 * 60 * 1000L })
    }

    /**
     * Old events are pruned again on write, so the stored list holds only the last hour plus this
     * batch.
     */
    private fun recordFeatured(artistIds: List<String>) {
        val now = System.currentTimeMillis()
        // Each picked artist adds one event, so an artist picked twice in one batch counts twice
        // in featuredThisHour.
        val events = (recentEvents() + artistIds.map { FeatureEvent(now, it) })
            .filter { now - it.atMs < 60 * 60 * 1000L }
        prefs.edit().putString(KEY_FEATURED,
            Json.encodeToString(ListSerializer(FeatureEventSer.serializer()), events.map { FeatureEventSer(it.atMs, it.artistId) })).apply()
    }

    // ── Station source ─────────────────────────────────────────────────────

    /**
     * Wavlake tracks for one station: genre-matched, picked by the selector,
     * and recorded in the one-hour feature memory.
     */
    suspend fun featuredForStation(
        stationId: String,
        stationGenre: String,
        excludedTrackIds: Set<String> = emptySet(),
    ): List<WavlakeTrack> = coroutineScope {
        // Settings are read once and shared by genre matching and selection.
        val current = settings()
        if (!isStationEnabled(stationId)) return@coroutineScope emptyList()
        // The station genre is split into primary and secondary parts, which are widened to
        // compatible Wavlake genres by the matching mode; with no compatible genre, nothing is
        // returned.
        val (primary, secondary) = WavlakeGenreMatcher.splitStationGenres(stationGenre)
        val genres = WavlakeGenreMatcher.compatibleGenres(primary, secondary, current.matchingMode)
        if (genres.isEmpty()) return@coroutineScope emptyList()

        // Events are read before selection, so the current picks don't count against this call.
        // Each genre fetch returns an empty list on failure, so a failing genre shrinks the pool
        // without failing the call.
        val events = recentEvents()
        // Up to three genres fetched in parallel, deduplicated by track id.
        val pool = genres.take(3).map { g ->
            async { featuredGenreTracks(g) }
        }.awaitAll().flatten().distinctBy { it.id }

        // Recent artists reach the selector as a set, while featuredThisHour counts every event,
        // so an artist featured twice adds 2 to the count but only one entry to the set.
        val picked = FeatureSelector.select(FeatureSelection(
            candidates = pool,
            settings = current,
            excludedTrackIds = excludedTrackIds,
            blockedArtistIds = blockedArtistIds(),
            recentArtistIds = events.map { it.artistId }.toSet(),
            featuredThisHour = events.size,
        ))
        // Nothing is written when nothing was picked.
        if (picked.isNotEmpty()) recordFeatured(picked.map { it.artistId })
        return@coroutineScope picked
    }

    /**
     * Result of importTrack: a new song id, the id of an existing matching song, or a reason the
     * track cannot be imported.
     */
    sealed interface ImportOutcome {
        data class Imported(val songId: Long) : ImportOutcome
        data class AlreadyInLibrary(val songId: Long) : ImportOutcome
        data class Unplayable(val reason: String) : ImportOutcome
    }

    companion object {
        private const val KEY_SETTINGS = "wavlake_settings"
        private const val KEY_STATION_MAP = "wavlake_station_enabled"
        private const val KEY_BLOCKED = "wavlake_blocked_artists"
        private const val KEY_FEATURED = "wavlake_featured_hour"   // the one-hour feature memory
        private const val KEY_KNOWN_PREFIX = "wavlake_addr_"
    }
}

/**
 * Returns null when id or title is missing or blank. Other blank strings become null, and a blank
 * artist name becomes "Unknown Artist". Artwork prefers album art over artist art. Duration
 * seconds become milliseconds, so 180 gives 180000 while 0 gives null. genres holds the single
 * genre or is empty.
 */
fun normalizeWavlakeTrack(dto: TrackDto): WavlakeTrack? {
    val id = dto.id?.takeIf { it.isNotBlank() } ?: return null
    val title = dto.title?.takeIf { it.isNotBlank() } ?: return null
    val audio = dto.mediaUrl?.takeIf { it.isNotBlank() }
    return WavlakeTrack(
        id = id,
        title = title,
        artistId = dto.artistId?.takeIf { it.isNotBlank() }.orEmpty(),
        artistName = dto.artist?.takeIf { it.isNotBlank() } ?: "Unknown Artist",
        genre = dto.genre?.takeIf { it.isNotBlank() },
        genres = listOfNotNull(dto.genre?.takeIf { it.isNotBlank() }),
        artworkUrl = dto.albumArtUrl?.takeIf { it.isNotBlank() } ?: dto.artistArtUrl?.takeIf { it.isNotBlank() },
        durationMs = dto.duration?.takeIf { it > 0 }?.times(1000L),
        audioUrl = audio,
        sourceUrl = dto.url?.takeIf { it.isNotBlank() },
        artistNpubHex = dto.artistNpub?.takeIf { it.isNotBlank() },
        albumId = dto.albumId?.takeIf { it.isNotBlank() },
    )
}

/**
 * Only the id is required; a blank name becomes "Unknown Artist", and a blank image or bio becomes
 * null.
 */
fun normalizeWavlakeArtist(dto: ArtistDto): WavlakeArtist? {
    val id = dto.id?.takeIf { it.isNotBlank() } ?: return null
    return WavlakeArtist(
        id = id,
        name = dto.name?.takeIf { it.isNotBlank() } ?: "Unknown Artist",
        imageUrl = dto.artistArtUrl?.takeIf { it.isNotBlank() },
        bio = dto.bio?.takeIf { it.isNotBlank() },
    )
}
