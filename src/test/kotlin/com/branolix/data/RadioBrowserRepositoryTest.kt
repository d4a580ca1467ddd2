package com.branolix.data

import com.branolix.data.repository.RadioBrowserRepository
import com.branolix.stubs.RadioBrowserStub
import com.branolix.stubs.RadioBrowserStub.Entry
import com.branolix.stubs.StubHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RadioBrowserRepositoryTest {
    @Test
    fun searchPutsNameMatchesFirstThenNewTagMatchesAndMapsFields() = runBlocking {
        val directory = RadioBrowserStub()
            .add(Entry("u1", " Jazz FM ", "https://jazz.example/live", tags = ",Jazz, smooth", codec = "MP3", bitrate = 128, countryCode = "DE", clicks = 5))
            .add(Entry("u2", "Night Owl", "https://owl.example/live", tags = "jazz", clicks = 9))
            .add(Entry("u3", "Broken Jazz", "https://broken.example/live", broken = true))
            .add(Entry("u4", "Plain Talk", "https://talk.example/live"))
        StubHost().also { directory.registerOn(it) }.start().use {
            val hits = RadioBrowserRepository().search("  jazz ")
            assertEquals(listOf("rb-u1", "rb-u2"), hits.map { it.id })
            val jazz = hits.first()
            assertEquals(listOf("Jazz FM", "https://jazz.example/live", "Jazz", "MP3 · 128 kbps · DE", "DE"),
                listOf(jazz.name, jazz.url, jazz.genre, jazz.description, jazz.country))
            val plain = RadioBrowserRepository().search("talk").single()
            assertEquals("Directory" to "", plain.genre to plain.description)
            assertEquals(listOf("rb-u1"), RadioBrowserRepository().search("jazz", limit = 1).map { it.id })
        }
    }
}
