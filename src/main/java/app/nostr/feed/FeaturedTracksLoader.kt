/*
 * Picks tracks to feature. It resolves the track's genre string to station genres according to the
 * matching mode, fetches ranked tracks for up to three of them in parallel, then filters and
 * randomly samples them within the hourly and per-queue limits. The artists it picks are appended
 * to an hourly log in preferences, which later calls read for both the hourly cap and band
 * deduplication. It returns an empty list when the station is disabled, no genre resolves, or a
 * limit or the probability roll rejects the call.
 */
package app.nostr.feed

import app.model.WavlakeTrack
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.random.Random

/**
 * Loads pool tracks for auto-feature injection, based on the configured [WavlakeStationSettings].
 *
 *  - Exact matching:   station genres that appear among the values of the [Genres] map
 *  - Related matching: genres listed in the [Genres] map under a station genre
 *  - Band deduplication: tracks from bands already featured this hour are skipped when others remain
 *  - Probability:      [WavlakeStationSettings.featureProbability] with [Random]
 */
internal class FeaturedTracksLoader(
    private val repository: WavlakeRepository,
    private val artistKey: String,
    private val genre: String,
    private val excludedIds: Set<String>,
) {
    suspend fun load(): List<WavlakeTrack> {
        val settings = repository.getSettings()
        if (!repository.isStationEnabled(artistKey)) return emptyList()

        // For example, "Rock / Indie " splits into ["Rock", "Indie"]; separators without spaces
        // around the slash are not split.
        val genreList = genre.split(" / ")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        val mainGenre = genreList.firstOrNull().orEmpty()
        val otherGenres = genreList.drop(1)

        val matchingMode = settings.matchingMode
        // An insertion-ordered set drops duplicates, so exact matches come before related ones
        // when the list is later cut to three.
        val allGenres = linkedSetOf<String>()

        val genres = listOf(mainGenre) + otherGenres
        // An empty genre string makes mainGenre empty, and this filter removes it.
        val nonBlankGenres = genres.map { it.trim() }.filter { it.isNotEmpty() }

        if (matchingMode == MatchingMode.EXACT || matchingMode == MatchingMode.EXACT_OR_RELATED) {
            nonBlankGenres
                .filter { genreKey -> Genres.genres.values.any { vals -> vals.contains(genreKey) } }
                .forEach { allGenres.add(it) }
        }
        if (matchingMode == MatchingMode.RELATED || matchingMode == MatchingMode.EXACT_OR_RELATED) {
            nonBlankGenres.forEach { Genres.genres[it]?.let { vals -> allGenres.addAll(vals) } }
        }

        val finalGenres = allGenres.toList()
        if (finalGenres.isEmpty()) return emptyList()

        val currentHourTracks: MutableList<FeatureEvent> =
            repository.getFeaturedTracks().toMutableList()

        val tracksByGenre: List<List<WavlakeTrack>> = coroutineScope {
            // Only the first three resolved genres are fetched. coroutineScope waits for every
            // fetch, and an exception in one cancels the others.
            val deferred = finalGenres.take(3).map { genreKey ->
                async { FetchTracksTask(repository, genreKey).invoke() }
            }
            deferred.awaitAll()
        }

        val all = tracksByGenre.flatten().distinctBy { it.id }

        // A missing key or unparsable JSON yields an empty block set rather than an error.
        val blockedArtistIds: Set<String> =
            runCatching {
                val json = repository.getPreferences().getString("wavlake_blocked_artists", null)
                json?.let { Json.decodeFromString(ListSerializer(String.serializer()), it) }?.toSet()
            }.getOrNull().orEmpty()

        val bandsAlreadyFeatured = currentHourTracks.map { it.artistId }.toSet()
        val maxHour = settings.maxFeaturedTracksPerHour
        val rng = Random
        // The conditions short-circuit, so the random roll only happens when the earlier checks
        // pass. nextDouble is in [0, 1), so a probability of 1.0 always passes and 0.0 never does.
        val eligible = if (settings.enabled &&
            currentHourTracks.size < maxHour &&
            settings.maxFeaturedTracksPerQueue > 0 &&
            rng.nextDouble() < settings.featureProbability.coerceIn(0.0, 1.0)
        ) {
            // The size check above keeps the hourly remainder positive. For example, with maxHour
            // 5, 3 events this hour and a per-queue limit of 4, min(4, 2) gives 2 tracks.
            all
                .asSequence()
                .filter { !it.mediaUrl.isNullOrBlank() }
                .filter { !excludedIds.contains(it.id) }
                .filter { !blockedArtistIds.contains(it.artistId) }
                .toList()
                .distinctBy { it.id }
                .let { tracks ->
                    val filtered = tracks.filter { !bandsAlreadyFeatured.contains(it.artistId) }
                    // If every candidate's artist was already featured this hour, the unfiltered
                    // list is used instead.
                    if (filtered.isNotEmpty()) filtered else tracks
                }
                .shuffled(rng)
                .take(minOf(settings.maxFeaturedTracksPerQueue, maxHour - currentHourTracks.size))
        } else {
            emptyList()
        }

        if (eligible.isNotEmpty()) {
            val bandIds = eligible.map { it.artistId }
            val now = System.currentTimeMillis()
            // The stored log is read again here and gets one event per chosen track, all with the
            // same timestamp. Events older than one hour (3,600,000 ms) are then dropped.
            val updated = repository.getFeaturedTracks() + bandIds.map { FeatureEvent(now, it) }
            val trimmed = updated.filter { now - it.timestamp < 3_600_000L }
            repository.getPreferences().edit()
                .putString(
                    "wavlake_featured_hour",
                    Json.encodeToString(
                        ListSerializer(FeatureEventSer.serializer()),
                        trimmed.map { FeatureEventSer(it.timestamp, it.artistId) },
                    ),
                )
                .apply()
        }

        return eligible
    }
}
