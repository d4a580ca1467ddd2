// Stand-in for the Wavlake catalogue REST API at https://wavlake.com/api/v1: content/search,
// content/rankings, content/artist/{id}, content/tracks, content/track/{id} and content/album/{id},
// answered from the small catalogue it holds. Rankings sum each track's zaps inside the asked
// window of days. `outage` answers the next requests with a 503, as an unreachable catalogue would.
package com.branolix.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class WavlakeStub(
    val artists: List<Artist> = SAMPLE_ARTISTS,
    val albums: List<Album> = SAMPLE_ALBUMS,
    val tracks: List<Track> = SAMPLE_TRACKS,
) {
    data class Artist(val id: String, val name: String, val bio: String, val npub: String?)
    data class Album(val id: String, val title: String, val artistId: String, val releaseDate: String)
    /** [zaps]: (days ago, msat) pairs. */
    data class Track(
        val id: String, val title: String, val albumId: String, val genre: String,
        val duration: Int, val hasMedia: Boolean = true, val zaps: List<Pair<Int, Long>> = emptyList(),
    )

    /** How many of the next requests fail with 503. */
    @Volatile var outage = 0

    /** Paths asked for, in order. */
    val requests = mutableListOf<String>()

    fun register(host: StubHost): StubHost = host.register("wavlake.com") { handle(it) }

    private fun handle(req: RecordedRequest): MockResponse {
        val url = req.requestUrl!!
        synchronized(requests) { requests += url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "") }
        if (outage > 0) { outage--; return error(503, "Service unavailable") }
        val parts = url.pathSegments
        if (req.method != "GET" || parts.take(3) != listOf("api", "v1", "content")) return error(404, "Not found")
        val id = parts.getOrNull(4)
        return when (parts.getOrNull(3)) {
            "search" -> ok(search(url.queryParameter("term").orEmpty()))
            "rankings" -> ok(rankings(
                url.queryParameter("days")?.toIntOrNull() ?: 7,
                url.queryParameter("genre"),
                url.queryParameter("limit")?.toIntOrNull() ?: 25,
            ))
            "artist" -> artists.find { it.id == id }?.let { ok(artistJson(it)) } ?: error(404, "Artist not found")
            "track" -> tracks.find { it.id == id }?.let { ok(trackJson(it, 7)) } ?: error(404, "Track not found")
            "album" -> if (albums.any { it.id == id }) ok(catalog(tracks.filter { it.albumId == id }, 100))
                else error(404, "Album not found")
            "tracks" -> {
                val artistId = url.queryParameter("artistId")
                val limit = url.queryParameter("limit")?.toIntOrNull() ?: 100
                ok(catalog(tracks.filter { artistId == null || albumOf(it).artistId == artistId }, limit))
            }
            else -> error(404, "Not found")
        }
    }

    private fun albumOf(t: Track) = albums.first { it.id == t.albumId }
    private fun artistOf(t: Track) = artists.first { it.id == albumOf(t).artistId }
    private fun msat(t: Track, days: Int) = t.zaps.filter { it.first < days }.sumOf { it.second }

    private fun search(term: String): JsonArray = buildJsonArray {
        val q = term.lowercase()
        artists.filter { q in it.name.lowercase() }.forEach { a ->
            add(buildJsonObject {
                put("id", a.id); put("name", a.name); put("type", "artist")
                put("artistArtUrl", "https://wavlake.com/art/${a.id}.jpg")
            })
        }
        albums.filter { q in it.title.lowercase() }.forEach { al ->
            add(buildJsonObject {
                put("id", al.id); put("name", al.title); put("type", "album")
                put("artist", artists.first { it.id == al.artistId }.name)
                put("albumArtUrl", "https://wavlake.com/art/${al.id}.jpg")
            })
        }
        tracks.filter { q in it.title.lowercase() }.forEach { t ->
            add(buildJsonObject {
                put("id", t.id); put("name", t.title); put("type", "track")
                put("albumId", t.albumId); put("albumTitle", albumOf(t).title)
                put("artistId", artistOf(t).id); put("artist", artistOf(t).name); put("duration", t.duration)
                put("albumArtUrl", "https://wavlake.com/art/${t.albumId}.jpg")
            })
        }
    }

    private fun rankings(days: Int, genre: String?, limit: Int): JsonArray = buildJsonArray {
        tracks.filter { genre == null || it.genre == genre }
            .filter { msat(it, days) > 0 }
            .sortedByDescending { msat(it, days) }
            .take(limit)
            .forEach { add(trackJson(it, days)) }
    }

    private fun catalog(list: List<Track>, limit: Int): JsonObject = buildJsonObject {
        put("tracks", buildJsonArray { list.take(limit).forEach { add(trackJson(it, 7)) } })
        put("total", list.size)
        put("limit", limit)
    }

    private fun trackJson(t: Track, days: Int): JsonObject {
        val album = albumOf(t)
        val artist = artistOf(t)
        return buildJsonObject {
            put("id", t.id); put("title", t.title); put("albumTitle", album.title)
            put("artist", artist.name); put("artistId", artist.id); put("albumId", album.id)
            put("artistArtUrl", "https://wavlake.com/art/${artist.id}.jpg")
            put("albumArtUrl", "https://wavlake.com/art/${album.id}.jpg")
            if (t.hasMedia) put("mediaUrl", "https://wavlake.com/media/${t.id}.mp3")
            put("duration", t.duration); put("releaseDate", album.releaseDate)
            put("msatTotal", msat(t, days).toString())
            artist.npub?.let { put("artistNpub", it) }
            put("genre", t.genre)
            put("url", "https://wavlake.com/track/${t.id}")
        }
    }

    private fun artistJson(a: Artist): JsonObject = buildJsonObject {
        put("id", a.id); put("name", a.name); put("bio", a.bio)
        put("artistArtUrl", "https://wavlake.com/art/${a.id}.jpg")
        put("albums", buildJsonArray {
            albums.filter { it.artistId == a.id }.forEach { al ->
                add(buildJsonObject {
                    put("id", al.id); put("title", al.title); put("releaseDate", al.releaseDate)
                    put("albumArtUrl", "https://wavlake.com/art/${al.id}.jpg")
                })
            }
        })
    }

    private fun ok(body: JsonElement) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(JsonObject(mapOf("error" to JsonPrimitive(message))).toString())

    companion object {
        val SAMPLE_ARTISTS = listOf(
            Artist("ar-neon", "Neon Harbor", "Synth nights from the coast.",
                null),
            Artist("ar-moss", "Lofi Moss", "Dusty loops, slow mornings.", null),
            Artist("ar-volt", "Voltline", "Big-room drops.", null),
        )
        val SAMPLE_ALBUMS = listOf(
            Album("al-drive", "Night Drive", "ar-neon", "2024-03-01"),
            Album("al-loops", "Porch Loops", "ar-moss", "2023-10-12"),
            Album("al-peak", "Peak Hour", "ar-volt", "2024-06-20"),
        )
        val SAMPLE_TRACKS = listOf(
            Track("tr-drive", "Harbor Drive", "al-drive", "Electronic", 215, zaps = listOf(1 to 50_000L, 20 to 400_000L)),
            Track("tr-neon", "Neon Rain", "al-drive", "Electronica", 188, zaps = listOf(2 to 30_000L)),
            Track("tr-dust", "Dusty Lofi Morning", "al-loops", "Downtempo", 142, zaps = listOf(3 to 90_000L)),
            Track("tr-porch", "Porch Light", "al-loops", "Ambient", 175, hasMedia = false, zaps = listOf(1 to 10_000L)),
            Track("tr-peak", "Peak Hour", "al-peak", "Dance/EDM", 201, zaps = listOf(0 to 120_000L)),
        )
    }
}
