/*
 * HTTP client for the Wavlake catalog. Each public method names an endpoint path, its query
 * parameters and the serializer for the reply, then hands them to request. request runs the GET on
 * Dispatchers.IO and turns every outcome into a WavlakeResult. URL or transport errors, rate
 * limits, error statuses, body read errors and undecodable JSON each become a Failed with a
 * FailureKind and a message; only a decoded body becomes Ok.
 */
package com.branolix.data.wavlake

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Wavlake catalog client. Every call is one GET against [baseUrl]; every outcome, including
 * transport errors, is mapped onto [WavlakeResult.Ok] or [WavlakeResult.Failed].
 */
class WavlakeApi {
    /**
     * request trims a trailing slash from this before appending the path.
     */
    val baseUrl = "https://wavlake.com/api/v1"

    /**
     * A connect or read timeout throws inside execute or the body read and ends as a NETWORK
     * failure.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    private val json = Json { ignoreUnknownKeys = true }

    suspend fun search(term: String): WavlakeResult<List<SearchResultDto>> =
        request("content/search", mapOf("term" to term), ListSerializer(SearchResultDto.serializer()))

    /** Ordered by sats over the last [days] days; a blank genre covers every genre. */
    suspend fun rankings(days: Int, genre: String?, limit: Int): WavlakeResult<List<TrackDto>> {
        // linkedMapOf keeps insertion order, so the query reads sort, days, limit and then genre.
        val params = linkedMapOf("sort" to "sats", "days" to days.toString(), "limit" to limit.toString())
        if (!genre.isNullOrBlank()) params["genre"] = genre
        return request("content/rankings", params, ListSerializer(TrackDto.serializer()))
    }

    suspend fun artist(artistId: String): WavlakeResult<ArtistDto> =
        request("content/artist/$artistId", emptyMap(), ArtistDto.serializer())

    /** The limit is held to 1..100; a blank artist id lists tracks from every artist. */
    suspend fun catalog(limit: Int, artistId: String?): WavlakeResult<CatalogDto> {
        // Example: 0 is sent as 1, and 250 as 100.
        val params = linkedMapOf("limit" to limit.coerceIn(1, 100).toString())
        if (!artistId.isNullOrBlank()) params["artistId"] = artistId
        return request("content/tracks", params, CatalogDto.serializer())
    }

    suspend fun album(albumId: String): WavlakeResult<CatalogDto> =
        request("content/album/$albumId", emptyMap(), CatalogDto.serializer())

    suspend fun track(trackId: String): WavlakeResult<TrackDto> =
        request("content/track/$trackId", emptyMap(), TrackDto.serializer())

    private suspend fun <T> request(
        path: String,
        params: Map<String, String>,
        serializer: KSerializer<T>,
    ): WavlakeResult<T> = withContext(Dispatchers.IO) {
        // toHttpUrl throws on a string it can't parse as a URL, and the catch below turns that
        // into a failure.
        val url: HttpUrl = try {
            // Query values go through the URL builder rather than being joined as a raw string.
            "${baseUrl.trimEnd('/')}/$path".toHttpUrl().newBuilder()
                .apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }
                .build()
        } catch (e: Exception) {
            return@withContext WavlakeResult.Failed(FailureKind.NETWORK, "Bad request URL.")
        }
        val response: Response = try {
            httpClient.newCall(
                Request.Builder().url(url)
                    .header("Accept", "application/json")
                    .header("User-Agent", "SatsAmp/0.1 (wavlake catalog client)")
                    .build()
            ).execute()
        } catch (e: Exception) {
            return@withContext WavlakeResult.Failed(FailureKind.NETWORK, "Network unavailable.")
        }
        response.use { r ->
            // A 429 is checked before the success test; a non-numeric Retry-After drops the hint.
            if (r.code == 429) {
                // "30" gives "Rate limited — retry in 30s"; a date value or a missing header gives
                // "Rate limited.".
                val retry = r.header("Retry-After")?.toLongOrNull()
                return@withContext WavlakeResult.Failed(
                    FailureKind.RATE_LIMITED,
                    "Rate limited" + if (retry != null) " — retry in ${retry}s" else ".",
                )
            }
            if (!r.isSuccessful) {
                // Prefer the server's own error message; fall back to the status code.
                val message = runCatching {
                    // If the body isn't JSON or lacks the expected shape, runCatching gives null
                    // and the status-code message is used instead.
                    json.decodeFromString(ErrorDto.serializer(), r.body?.string().orEmpty()).error
                }.getOrNull()
                // Example: 403 maps to AUTH, and 404 maps to HTTP with "Request failed (404)."
                // when no server message was decoded.
                val kind = if (r.code == 401 || r.code == 403) FailureKind.AUTH else FailureKind.HTTP
                return@withContext WavlakeResult.Failed(kind, message ?: "Request failed (${r.code}).")
            }
            // Reading the body can still fail after the status was accepted, for example on a read
            // timeout.
            val text = try {
                r.body?.string().orEmpty()
            } catch (e: Exception) {
                return@withContext WavlakeResult.Failed(FailureKind.NETWORK, "Empty response.")
            }
            try {
                // An empty or mismatched body throws during decoding and becomes a PARSE failure.
                WavlakeResult.Ok(json.decodeFromString(serializer, text))
            } catch (e: Exception) {
                WavlakeResult.Failed(FailureKind.PARSE, "Couldn't read the catalog response.")
            }
        }
    }
}
