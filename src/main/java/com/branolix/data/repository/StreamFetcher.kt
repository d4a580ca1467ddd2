/*
 * Turns a user-typed address into a list of StreamEntry items. fetch normalizes the address, and
 * classify decides from the path extension whether it names a playlist. Only a playlist is
 * downloaded and handed to parsePlaylist; any other address becomes a single direct entry.
 * parsePlaylist reads M3U-style lines, pairing each #EXTINF title with the next URL, and reparses
 * the body as PLS when File keys appear.
 */
package com.branolix.data.repository

import com.branolix.domain.model.StreamEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URI
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StreamFetcher @Inject constructor() {

    private val client = OkHttpClient()

    /**
     * A blank address returns an empty list. A failed download throws from download and the
     * exception reaches the caller.
     */
    suspend fun fetch(userUrl: String): List<StreamEntry> = withContext(Dispatchers.IO) {
        var url = userUrl.trim()
        if (url.isBlank()) return@withContext emptyList()

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://$url"
        }

        when (classify(url)) {
            "stream" -> listOf(directEntry(url))
            "playlist" -> {
                val content = download(url)
                parsePlaylist(content, url)
            }
            else -> listOf(directEntry(url))
        }
    }

    internal fun classify(url: String): String {
        val path = try {
            val uri = URI(url)
            uri.path?.lowercase() ?: ""
        } catch (_: Exception) {
            url.substringAfter("://").substringAfter("/").substringBefore("?").lowercase()
        }

        return when {
            path.endsWith(".m3u8") -> "playlist"
            path.endsWith(".m3u") -> "playlist"
            path.endsWith(".pls") -> "playlist"
            else -> "stream"
        }
    }

    /**
     * This is a blocking call, and fetch reaches it only inside its IO context. A non-2xx status
     * throws, a missing body yields an empty string, and use closes the response in both cases.
     */
    internal fun download(url: String): String {
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "SatsAmp/1.0")
            .build()
        return client.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                response.body?.string()
            } else {
                throw IllegalStateException("Failed to fetch playlist: ${response.code}")
            }
        }.orEmpty()
    }

    internal fun parsePlaylist(body: String, sourceUrl: String): List<StreamEntry> {
        val source = sourceUrl.substringAfterLast("/")
            .substringBefore("?")
            .removeSuffix(".m3u8")
            .removeSuffix(".m3u")
            .removeSuffix(".pls")
            .ifEmpty { sourceUrl.substringAfter("://").substringBefore("/") }

        val lines = body.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.toList()

        val entries = mutableListOf<StreamEntry>()
        // Holds the latest #EXTINF title and is cleared after every URL line, so a title never
        // carries over to a later entry.
        var pendingTitle: String? = null

        for (line in lines) {
            when {
                line.startsWith("#EXTINF:") -> {
                    val commaIdx = line.indexOf(',')
                    // #EXTINF:-1,Jazz FM yields Jazz FM, and a line with no comma clears the
                    // title.
                    pendingTitle = if (commaIdx >= 0) {
                        line.substring(commaIdx + 1).trim()
                    } else null
                }
                line.startsWith("#EXTM3U") || line.startsWith("#EXT") || line.startsWith("#") -> {
                    // skip directives and comments
                }
                line.startsWith("http://") || line.startsWith("https://") -> {
                    entries += entryFor(line, pendingTitle ?: defaultName(line), source)
                    pendingTitle = null
                }
                else -> {
                    // relative entries are resolved against the playlist URL
                    val resolved = try {
                        URI(sourceUrl).resolve(line).toString()
                    } catch (_: Exception) {
                        line
                    }
                    // Lines that do not resolve to http or https are dropped, but they still clear
                    // the pending title.
                    if (resolved.startsWith("http")) {
                        entries += entryFor(resolved, pendingTitle ?: defaultName(resolved), source)
                    }
                    pendingTitle = null
                }
            }
        }

        // PLS: File1=URL Title1=Name. Its key=value lines resolve as relative entries in the loop
        // above, so a PLS body replaces what the loop collected.
        if (body.contains(Regex("""(?im)^File\d+\s*="""))) {
            entries.clear()
            val fileRegex = Regex("""(?im)^File(\d+)\s*=\s*(.+)$""")
            val titleRegex = Regex("""(?im)^Title(\d+)\s*=\s*(.+)$""")
            // Titles are keyed by their number text, so File2 pairs with Title2 whatever the line
            // order. A File with no matching Title falls back to defaultName.
            val titles = titleRegex.findAll(body).associate { it.groupValues[1].trim() to it.groupValues[2].trim() }
            fileRegex.findAll(body).forEach { m ->
                val idx = m.groupValues[1]
                val url = m.groupValues[2].trim()
                if (url.startsWith("http")) {
                    entries += entryFor(url, titles[idx] ?: defaultName(url), source)
                }
            }
        }

        return entries
    }

    private fun entryFor(url: String, name: String, source: String): StreamEntry {
        return StreamEntry(
            url,
            name,
            url,
            source,
            "From $source",
        )
    }

    private fun defaultName(url: String): String {
        return try {
            URLDecoder.decode(url.substringAfter("://").substringBefore("/"), "UTF-8").ifEmpty { url }
        } catch (_: Exception) {
            url
        }
    }

    internal fun directEntry(url: String): StreamEntry {
        val host = url.substringAfter("://").substringBefore("/")
        return StreamEntry(
            url,
            host,
            url,
            "Direct",
            "Direct URLs",
        )
    }
}
