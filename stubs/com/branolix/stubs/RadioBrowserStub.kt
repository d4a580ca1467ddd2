// Stand-in for the Radio Browser directory API at de2.api.radio-browser.info:
// GET /json/stations/search with name / tag filters, hidebroken, order=clickcount, reverse and
// limit, answering a JSON array of stations from the small directory it holds.
package com.branolix.stubs

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class RadioBrowserStub {
    class Entry(
        val uuid: String, val name: String, val url: String, val tags: String = "",
        val codec: String = "", val bitrate: Int = 0, val countryCode: String = "",
        val clicks: Int = 0, val broken: Boolean = false,
    )

    private val stations = CopyOnWriteArrayList<Entry>()

    fun add(entry: Entry): RadioBrowserStub {
        stations += entry
        return this
    }

    fun registerOn(host: StubHost): StubHost = host.register("de2.api.radio-browser.info") { handle(it) }

    private fun handle(req: RecordedRequest): MockResponse {
        val url = ("https://de2.api.radio-browser.info" + req.path.orEmpty()).toHttpUrl()
        // A POST gets 404 here, though the real API also takes search parameters by POST.
        if (req.method != "GET" || url.encodedPath != "/json/stations/search") {
            return MockResponse().setResponseCode(404)
        }
        val name = url.queryParameter("name")
        val tag = url.queryParameter("tag")
        var hits = stations.filter { s ->
            (name == null || s.name.contains(name, ignoreCase = true)) &&
                (tag == null || s.tags.split(",").any { it.trim().contains(tag, ignoreCase = true) }) &&
                !(url.queryParameter("hidebroken") == "true" && s.broken)
        }
        // Any order other than clickcount keeps insertion order, whereas the Radio Browser API
        // sorts by name by default; parameters such as offset are ignored here.
        if (url.queryParameter("order") == "clickcount") hits = hits.sortedBy { it.clicks }
        if (url.queryParameter("reverse") == "true") hits = hits.reversed()
        url.queryParameter("limit")?.toIntOrNull()?.let { hits = hits.take(it) }
        val body = JSONArray()
        hits.forEach { s ->
            body.put(
                JSONObject().put("stationuuid", s.uuid).put("name", s.name).put("url_resolved", s.url)
                    .put("tags", s.tags).put("codec", s.codec).put("bitrate", s.bitrate)
                    .put("countrycode", s.countryCode).put("clickcount", s.clicks).put("favicon", "")
            )
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }
}
