// Stand-in for the .m3u / .m3u8 / .pls playlists served from radio.cliamp.stream. It writes each
// playlist it holds in its format from a list of (title, stream URL) entries. It answers playlist
// paths only: handle() returns null for any other path, so the radio-stream stand-in on the same
// host can answer those (registerOn takes it as the fallback).
package com.branolix.stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap

class PlaylistStub {
    private val playlists = ConcurrentHashMap<String, List<Pair<String?, String>>>()

    /** Serves [entries] (title or null, stream URL) at [path], e.g. "/lists/chill.pls". */
    fun put(path: String, entries: List<Pair<String?, String>>): PlaylistStub {
        playlists[path] = entries
        return this
    }

    fun registerOn(
        host: StubHost,
        other: (RecordedRequest) -> MockResponse = { MockResponse().setResponseCode(404) },
    ): StubHost = host.register("radio.cliamp.stream") { handle(it) ?: other(it) }

    fun handle(req: RecordedRequest): MockResponse? {
        val path = req.path.orEmpty().substringBefore('?')
        val kind = path.substringAfterLast('.', "").lowercase()
        if (kind !in setOf("m3u", "m3u8", "pls")) return null
        val entries = playlists[path] ?: return MockResponse().setResponseCode(404)
        val body = if (kind == "pls") pls(entries) else m3u(entries)
        val type = if (kind == "pls") "audio/x-scpls" else "audio/x-mpegurl"
        return MockResponse().setHeader("Content-Type", type).setBody(body)
    }

    private fun m3u(entries: List<Pair<String?, String>>) = buildString {
        append("#EXTM3U\n")
        entries.forEach { (title, url) ->
            if (title != null) append("#EXTINF:-1,$title\n")
            append(url).append('\n')
        }
    }

    private fun pls(entries: List<Pair<String?, String>>) = buildString {
        append("[playlist]\n")
        entries.forEachIndexed { i, (title, url) ->
            append("File${i + 1}=$url\n")
            if (title != null) append("Title${i + 1}=$title\n")
            append("Length${i + 1}=-1\n")
        }
        append("NumberOfEntries=${entries.size}\nVersion=2\n")
    }
}
