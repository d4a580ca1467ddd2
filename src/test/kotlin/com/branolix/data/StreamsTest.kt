package com.branolix.data

import androidx.test.core.app.ApplicationProvider
import com.branolix.data.repository.StreamFetcher
import com.branolix.data.repository.StreamRepository
import com.branolix.stubs.PlaylistStub
import com.branolix.stubs.StubHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StreamsTest {
    private val fetcher = StreamFetcher()
    private val lofi = "https://radio.cliamp.stream/lofi/stream"
    private val edm = "https://radio.cliamp.stream/edm/stream"
    private val pop = "https://radio.cliamp.stream/ncs-pop/stream"

    @Test
    fun addsDirectM3uAndPlsEntriesThenRenamesRemovesAndClears() = runBlocking {
        val playlists = PlaylistStub()
            .put("/lists/chill.m3u", listOf("Lofi Stream" to lofi, null to edm))
            .put("/lists/party.pls", listOf("NCS Pop" to pop))
        StubHost().also { playlists.registerOn(it) }.start().use {
            val repo = StreamRepository(ApplicationProvider.getApplicationContext())
            val builtIns = repo.getAll()
            repo.addAll(fetcher.fetch("radio.cliamp.stream/ncs/stream"))
            repo.addAll(fetcher.fetch("https://radio.cliamp.stream/lists/chill.m3u"))
            repo.addAll(fetcher.fetch("https://radio.cliamp.stream/lists/party.pls"))
            val added = repo.getAll() - builtIns.toSet()
            assertEquals(
                listOf(
                    Triple("http://radio.cliamp.stream/ncs/stream", "radio.cliamp.stream", "Direct"),
                    Triple(lofi, "Lofi Stream", "chill"),
                    Triple(edm, "radio.cliamp.stream", "chill"),
                    Triple(pop, "NCS Pop", "party"),
                ),
                added.map { Triple(it.url, it.name, it.source) },
            )

            repo.rename(lofi, " Study ")
            repo.rename(edm, "  ")
            repo.remove("http://radio.cliamp.stream/ncs/stream")
            val reopened = StreamRepository(ApplicationProvider.getApplicationContext())
            assertEquals(listOf("Study", "radio.cliamp.stream", "NCS Pop"), (reopened.getAll() - builtIns.toSet()).map { it.name })
            repo.clear()
            assertEquals(emptyList<Any>(), repo.getAll())
        }
    }

    @Test
    fun m3uTitlesRelativeEntriesAndPlsNumbering() {
        val m3u = fetcher.parsePlaylist(
            "#EXTM3U\n#EXTINF:-1,First, with comma\nhttp://a.example/1\n#comment\nsub/2.mp3\nftp://x/3\n",
            "https://radio.cliamp.stream/dir/list.m3u8?k=1",
        )
        assertEquals(
            listOf("First, with comma" to "http://a.example/1", "radio.cliamp.stream" to "https://radio.cliamp.stream/dir/sub/2.mp3"),
            m3u.map { it.name to it.url },
        )
        assertEquals(setOf("list"), m3u.map { it.source }.toSet())

        val pls = fetcher.parsePlaylist("[playlist]\nTitle2=Second\nFile2=http://b.example/2\nFile1=http://a.example/1\n", "http://h.example/x.pls")
        assertEquals(listOf("Second" to "http://b.example/2", "a.example" to "http://a.example/1"), pls.map { it.name to it.url })
        assertEquals("playlist", fetcher.classify("http://h.example/LIST.PLS?x=1"))
        assertEquals("stream", fetcher.classify("http://h.example/live.mp3"))
    }
}
