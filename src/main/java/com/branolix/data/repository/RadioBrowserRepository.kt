/*
 * Queries the Radio Browser station directory and turns its replies into Station objects. The
 * public search runs a name search and a tag search against the same endpoint, merges them without
 * repeated ids, and cuts the result to the limit. The private search builds and runs one blocking
 * HTTP call and decodes the JSON list. toStation then shapes each entry's genre and description.
 */
package com.branolix.data.repository

import com.branolix.domain.model.Station
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Searches the Radio Browser directory on one fixed mirror and maps the JSON reply to stations.
 */
@Singleton
class RadioBrowserRepository @Inject constructor() {

    private val client = OkHttpClient()
    /**
     * Without this, any reply field not declared in ApiStation would make decoding throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Stations whose name matches come first, then new tag matches, cut to [limit]. The name
     * search is trimmed but keeps its case; a failure there propagates, while a failing tag search
     * counts as no tag results.
     */
    suspend fun search(query: String, limit: Int = 30): List<Station> = withContext(Dispatchers.IO) {
        val text = query.trim()
        // Each search asks the server for up to limit stations, so the merge starts from at most
        // twice that many.
        val byName = search(mapOf("name" to text), limit)
        val byTag = runCatching { search(mapOf("tag" to text), limit) }.getOrDefault(emptyList())
        if (byTag.isEmpty()) return@withContext byName.take(limit)
        // add returns false for an id already seen, so the filter also drops tag matches repeated
        // among themselves; e.g. names [a, b] and tags [b, c, c] give [a, b, c].
        val seen = byName.map { it.id }.toHashSet()
        (byName + byTag.filter { seen.add(it.id) }).take(limit)
    }

    private fun search(params: Map<String, String>, limit: Int): List<Station> {
        // Results come sorted by click count, highest first; the caller's params follow these.
        val url = "https://de2.api.radio-browser.info/json/stations/search".toHttpUrl().newBuilder()
            .addQueryParameter("hidebroken", "true")
            .addQueryParameter("limit", limit.toString())
            .addQueryParameter("order", "clickcount")
            .addQueryParameter("reverse", "true")
            .apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }
            .build()
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "SatsAmp/1.0 (personal radio player)")
            .build()
        // execute blocks the calling thread, which is why the public search moves to
        // Dispatchers.IO first; use closes the response on every path, including the throw.
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // For the name search this aborts the whole search; for the tag search it becomes
                // an empty list.
                throw IllegalStateException("Directory search failed: ${response.code}")
            }
            // A missing body becomes an empty string, which fails to decode and throws.
            val text = response.body?.string().orEmpty()
            json.decodeFromString(ListSerializer(ApiStation.serializer()), text).map { it.toStation() }
        }
    }

    /**
     * The genre is the first non-blank comma-separated tag, trimmed, or "Directory" when there is
     * none. The description joins codec, bitrate and country with " · ", e.g. "MP3 · 128 kbps · DE".
     */
    private fun ApiStation.toStation(): Station {
        // Example: tags " ,rock,pop" give "rock", because the blank first part is skipped.
        val primary = tags.split(",").firstOrNull { it.isNotBlank() }?.trim().orEmpty()
        val rateCodec = listOfNotNull(
            codec.takeIf { it.isNotBlank() },
            if (bitrate > 0) "$bitrate kbps" else null,
        ).joinToString(" · ")
        // The id is the UUID with an rb- prefix, and search dedupes on this prefixed id.
        return Station(
            id = "rb-$stationUuid",
            name = name.trim(),
            url = urlResolved,
            genre = primary.ifBlank { "Directory" },
            description = listOfNotNull(
                rateCodec.takeIf { it.isNotBlank() },
                countryCode.takeIf { it.isNotBlank() },
            ).joinToString(" · "),
            logoUrl = favicon,
            country = countryCode,
        )
    }

    /** One directory entry; only stationuuid, name and url_resolved must be present. */
    @Serializable
    data class ApiStation(
        @SerialName("stationuuid") val stationUuid: String,
        val name: String,
        @SerialName("url_resolved") val urlResolved: String,
        val tags: String = "",
        val votes: Int = 0,
        val codec: String = "",
        val bitrate: Int = 0,
        @SerialName("countrycode") val countryCode: String = "",
        val favicon: String = "",
    )
}
