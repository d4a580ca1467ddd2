/*
 * Gives the feed layer one place to read music-service data. API calls for search, rankings,
 * artists and single tracks are turned into model objects, and failures are passed through as the
 * same result type. Station settings, per-station switches, featured events and per-artist payment
 * addresses are read from one private preferences file, stored either as JSON strings or under
 * prefixed keys. Saving a track checks the local library twice before inserting a row. Payment
 * addresses are resolved from preferences first, then from an in-memory cache, and only then from
 * Nostr relays with bounded retries.
 */
package app.nostr.feed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.room.util.performSuspending
import app.coroutines.IsLocalCheck
import app.coroutines.RangeUtils
import app.coroutines.TrackMapper
import app.data.dao.SongLookupFunction
import app.data.dao.SongQueryFunction
import app.importer.SongOperations
import app.model.WavlakeArtist
import app.model.WavlakeTrack
import app.nostr.Bech32
import app.nostr.RelayPool
import app.ui.player.SerializersRegistry
import com.branolix.data.local.entity.SavedSongEntity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class WavlakeRepository(
    private val context: Context,
    private val api: WavlakeClient,
    private val nostr: RelayPool,
    private val library: SongOperations,
) {
    /**
     * Opened on first use, so constructing the repository does no disk access; every key below
     * lives in this one file.
     */
    private val preferences: SharedPreferences by lazy { context.getSharedPreferences("rada.wavlake", Context.MODE_PRIVATE) }
    /**
     * Maps the npub string exactly as passed in to an address that passed validation. This class
     * adds entries but never removes them.
     */
    private val lud16Cache = ConcurrentHashMap<String, String>()

    init {
        SerializersRegistry.register(SongQueryFunction(13))
    }

    /**
     * A missing key, malformed JSON or a decode exception all end in the defaults, so callers
     * never see an error here.
     */
    fun getSettings(): WavlakeStationSettings = runCatching {
        preferences.getString(KEY_SETTINGS, null)
            ?.let { Json.decodeFromString<WavlakeStationSettings>(it) }
    }.getOrNull() ?: SearchDefaults.DEFAULT

    /**
     * Uses the same fallback as getSettings: any read or decode problem yields an empty map.
     */
    fun getStationEnabled(): Map<String, Boolean> = runCatching {
        preferences.getString(KEY_STATION_ENABLED, null)
            ?.let { Json.decodeFromString<Map<String, Boolean>>(it) }
    }.getOrNull() ?: emptyMap()

    /**
     * The global switch wins. A station with no entry in the map counts as enabled, so only
     * stations stored as false are switched off.
     */
    fun isStationEnabled(stationId: String): Boolean {
        if (!getSettings().enabled) return false
        return getStationEnabled()[stationId] ?: true
    }

    /**
     * A stored value that no longer passes validation is treated as absent rather than returned.
     */
    fun getSavedAddress(artistId: String): String? {
        val stored = preferences.getString("$KEY_ADDR_PREFIX$artistId", null) ?: return null
        return stored.takeIf { IsLocalCheck.isValidLud16(it) }
    }

    fun saveAddress(artistId: String, address: String) {
        if (artistId.isBlank()) return
        val normalized = address.trim()
        if (!IsLocalCheck.isValidLud16(normalized)) return
        preferences.edit().putString("$KEY_ADDR_PREFIX$artistId", normalized).apply()
    }

    /**
     * A missing key or a decode failure gives an empty list.
     */
    fun getFeaturedTracks(): List<FeatureEvent> {
        val now = System.currentTimeMillis()
        val stored = runCatching {
            preferences.getString(KEY_FEATURED_HOUR, null)?.let {
                Json.decodeFromString(
                    ListSerializer(FeatureEventSer.serializer()),
                    it,
                ).map { event -> FeatureEvent(event.atMs, event.artistId) }
            }
        }.getOrNull().orEmpty()
        // Keeps only events younger than one hour (3,600,000 ms): an event 59 minutes old stays,
        // and one 61 minutes old is dropped. Expired entries are filtered on read, not removed
        // from storage.
        return stored.filter { now - it.atMs < 60 * 60 * 1000L }
    }

    /**
     * A blank query returns an empty success without a network call.
     */
    suspend fun search(query: String): OperationResult {
        if (query.isBlank()) return Ok(emptyList())
        val term = query.trim()
        // A failed request is returned unchanged. On success, results are deduplicated by key(),
        // keeping the first occurrence.
        return when (val r = api.request("content/search", mapOf("term" to term), BodyDecoder(api, 1))) {
            is Ok -> Ok(
                r.value
                    .mapNotNull { hit ->
                        val id = hit.id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                        // Hits lacking a non-blank id or name are skipped entirely.
                        val name = hit.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                        // Any type other than "artist" or "album", including null, is treated as a
                        // track.
                        when (hit.type) {
                            "artist" -> SearchArtistHit(
                                WavlakeArtist(
                                    id = id,
                                    name = name,
                                    imageUrl = hit.artistArtUrl ?: hit.albumArtUrl,
                                ),
                            )
                            "album" -> SearchAlbumHit(id, name, hit.artistName, hit.albumArtUrl)
                            else -> SearchTrackHit(
                                WavlakeTrack(
                                    id = id,
                                    title = name,
                                    artistId = hit.artistId.orEmpty(),
                                    artistName = hit.artistName?.takeIf { it.isNotBlank() } ?: "Unknown Artist",
                                    artworkUrl = hit.albumArtUrl ?: hit.artistArtUrl,
                                    // The search API reports durations in seconds.
                                    durationMs = hit.duration?.takeIf { it > 0 }?.let { it * 1000L },
                                ),
                            )
                        }
                    }
                    .distinctBy { it.key() },
            )
            is Failed -> r
        }
    }

    suspend fun fetchTrackPage(page: Int, period: String, limit: Int): OperationResult {
        // Out-of-range arguments are clamped rather than rejected: page 0 becomes 1, and page 120
        // becomes 90.
        val safePage = RangeUtils.clamp(page, 1, 90)
        // A limit of 250 becomes 100, and a limit of 0 becomes 1.
        val size = RangeUtils.clamp(limit, 1, 100)
        // Rows the mapper cannot convert are dropped, and duplicate track ids keep their first
        // occurrence.
        return when (val r = api.getRankings(safePage, period, size)) {
            is Ok -> Ok(r.value.mapNotNull { TrackMapper.toTrack(it) }.distinctBy { it.id })
            is Failed -> r
        }
    }

    /**
     * Artist metadata is required, but the track list is optional: a failed track fetch still
     * yields a successful detail with no tracks.
     */
    suspend fun fetchArtist(artistId: String): OperationResult {
        val dto = when (val r = api.request("content/artist/$artistId", emptyMap(), BodyDecoder(api, 3))) {
            is Ok -> r.value
            is Failed -> return r
        }
        // Only a blank or missing id fails the call. A missing name falls back to "Unknown
        // Artist", and a blank image or bio becomes null.
        val artist = dto.id?.takeIf { it.isNotBlank() }?.let { id ->
            WavlakeArtist(
                id = id,
                name = dto.name?.takeIf { it.isNotBlank() } ?: "Unknown Artist",
                imageUrl = dto.artistArtUrl?.takeIf { it.isNotBlank() },
                bio = dto.bio?.takeIf { it.isNotBlank() },
            )
        } ?: return Failed(ErrorKind.EMPTY, "Artist has no usable metadata.")
        val tracks = when (val r = api.fetchTracks(artistId)) {
            is Ok -> r.value.tracks.mapNotNull { TrackMapper.toTrack(it) }
            is Failed -> emptyList()
        }.distinctBy { it.id }
        // Genre is the first distinct genre in track order, and genres is the full distinct list.
        // A missing artist image falls back to the first track artwork. With no tracks, genre is
        // null and genres is empty.
        val hydrated = artist.copy(
            genre = tracks.mapNotNull { it.genre }.distinct().firstOrNull(),
            genres = tracks.mapNotNull { it.genre }.distinct(),
            imageUrl = artist.imageUrl ?: tracks.firstNotNullOfOrNull { it.artworkUrl },
        )
        return Ok(WavlakeArtistDetail(hydrated, tracks))
    }

    /**
     * A decoded body that the mapper rejects becomes an EMPTY failure instead of a success.
     */
    suspend fun fetchTrack(trackId: String): OperationResult =
        when (val r = api.request("content/track/$trackId", emptyMap(), BodyDecoder(api, 4))) {
            is Ok -> TrackMapper.toTrack(r.value)?.let { Ok(it) }
                ?: Failed(ErrorKind.EMPTY, "Track has no usable metadata.")
            is Failed -> r
        }

    /**
     * Matches the title case-insensitively, and only among tracks with a non-blank audio URL. The
     * first match in the returned order wins, and a failed fetch yields null.
     */
    suspend fun findTrackByArtist(artistId: String, title: String): WavlakeTrack? {
        if (artistId.isBlank() || title.isBlank()) return null
        return when (val r = api.fetchTracks(artistId)) {
            is Ok -> r.value.tracks
                .mapNotNull { TrackMapper.toTrack(it) }
                .firstOrNull { it.title.equals(title, ignoreCase = true) && !it.audioUrl.isNullOrBlank() }
            is Failed -> null
        }
    }

    /**
     * A track without an audio URL cannot be saved.
     */
    suspend fun saveTrackToLibrary(track: WavlakeTrack): WavlakeSaveResult {
        val url = track.audioUrl?.takeIf { it.isNotBlank() } ?: return WavlakeSaveResult.Unplayable()
        // Existing library entries are checked by URL first, then by artist and title. Either
        // match returns its id without inserting.
        performSuspending(library.savedSongDao.database, true, false, SongLookupFunction(url, 2))?.let {
            return WavlakeSaveResult.AlreadyInLibrary(it.id)
        }
        library.updateMetadata(track.artistName, track.title)?.let {
            return WavlakeSaveResult.AlreadyInLibrary(it.id)
        }
        // The new row stores the audio URL as its file path, a zero file size and, when the
        // duration is unknown, a zero duration. The returned id is reported as Imported.
        val songId = library.deleteSong(
            SavedSongEntity(
                fileName = "${track.artistName} - ${track.title}.mp3",
                filePath = url,
                artistName = track.artistName,
                songTitle = track.title,
                genre = track.genre ?: "Wavlake",
                provider = "Wavlake",
                durationMs = track.durationMs ?: 0,
                fileSize = 0L,
                fileFormat = "mp3",
                sourceType = "wavlake",
                shareUrl = track.sourceUrl.orEmpty(),
                artworkUrl = track.artworkUrl.orEmpty(),
                artistId = track.artistId,
                artistNpub = track.artistNpubHex.orEmpty(),
            ),
        )
        return WavlakeSaveResult.Imported(songId)
    }

    /**
     * An address saved for the artist wins over any npub lookup.
     */
    suspend fun resolveLud16(artistId: String?, npub: String?): String? {
        if (!artistId.isNullOrBlank()) getSavedAddress(artistId)?.let { return it }
        if (npub.isNullOrBlank()) return null
        // A cached result for the same npub string is returned before any relay traffic.
        lud16Cache[npub]?.let { return it }
        val key = npub.trim()
        // Accepts either a bech32 npub or a 64-character hex public key.
        val pubkey = when {
            // Only a decode with the "npub" prefix and exactly 32 data bytes is accepted, rendered
            // as 64 hex characters. Decode exceptions become null.
            key.startsWith("npub1") -> runCatching {
                Bech32.decode(key)?.let { (hrp, data) ->
                    if (hrp == "npub" && data.size == 32) data.joinToString("") { "%02x".format(it) } else null
                }
            }.getOrNull()
            // Raw hex keys are lowercased, so both input forms reach the relays in the same shape.
            key.length == 64 && key.all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' } -> key.lowercase()
            else -> null
        } ?: return null
        var lud16: String? = null
        // Each attempt is capped at 12 seconds, so a key with no answer can wait about 24 seconds
        // before null is returned. A timeout or a null result moves on to the next attempt.
        for (attempt in 0 until NOSTR_LOOKUP_ATTEMPTS) {
            lud16 = withTimeoutOrNull(NOSTR_LOOKUP_TIMEOUT_MS) { nostr.fetchLud16(pubkey) }
            if (lud16 != null) break
        }
        // Relay answers that fail validation are discarded and not cached, so a later call queries
        // the relays again.
        val address = lud16?.takeIf { IsLocalCheck.isValidLud16(it) }
        if (address == null) {
            // Only the first 12 characters of the key are logged.
            Log.w("Wavlake", "No lud16 for artist npub ${pubkey.take(12)}…")
        } else {
            lud16Cache[npub] = address
        }
        return address
    }

    private companion object {
        const val KEY_SETTINGS = "wavlake_settings"
        const val KEY_STATION_ENABLED = "wavlake_station_enabled"
        const val KEY_ADDR_PREFIX = "wavlake_addr_"
        const val KEY_FEATURED_HOUR = "wavlake_featured_hour"
        /**
         * Per-attempt relay timeout, used together with NOSTR_LOOKUP_ATTEMPTS in resolveLud16.
         */
        const val NOSTR_LOOKUP_TIMEOUT_MS = 12_000L
        const val NOSTR_LOOKUP_ATTEMPTS = 2
    }
}
