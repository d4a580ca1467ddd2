package com.branolix.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.DefaultStations
import com.branolix.data.repository.StationRepository
import com.branolix.domain.model.Station
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun curatedAndCustomStationsFavouriteHideRestoreRename() {
        val repo = StationRepository(context)
        assertEquals(DefaultStations.getAll(), repo.getAll())
        val custom = Station("custom-1", "My Radio", "https://radio.cliamp.stream/mine/stream", "Custom")
        repo.addStation(custom)
        assertTrue(repo.isCustomStation("custom-1"))
        assertFalse(repo.isCustomStation("ncs-pop"))

        repo.toggleFavorite(repo.getById("ncs-pop")!!)
        assertEquals(listOf("ncs-pop"), repo.favorites.value.map { it.id })

        repo.removeStation("ncs-pop")
        repo.removeStation("custom-1")
        assertNull(repo.getById("ncs-pop"))
        assertNull(repo.getById("custom-1"))
        assertEquals(setOf("ncs-pop"), repo.hiddenIds.value)
        repo.restoreHiddenStations()
        assertEquals(DefaultStations.getAll(), repo.getAll())

        repo.renameStation("cliamp-lofi", "  Study Beats ")
        assertEquals("Study Beats", repo.getById("cliamp-lofi")!!.name)
        assertEquals("Lofi Stream", repo.getOriginalStationName("cliamp-lofi"))
        repo.resetStationName("cliamp-lofi")
        assertEquals("Lofi Stream", repo.getById("cliamp-lofi")!!.name)
        assertFalse(repo.isRenamed("cliamp-lofi"))
    }

    @Test
    fun nameOverridesPersistSkipBlankAndUnknownAndGoWithTheirCustomStation() {
        val repo = StationRepository(context)
        repo.addStation(Station("custom-2", "Old", "https://radio.cliamp.stream/old/stream"))
        repo.renameStation("custom-2", "New")
        repo.addStation(Station("custom-3", "Other", "https://radio.cliamp.stream/other/stream"))
        repo.renameStation("ncs-dnb", "DnB")
        repo.renameStation("ncs-trap", "   ")
        repo.renameStation("no-such-id", "Ghost")
        assertFalse(repo.isRenamed("ncs-trap"))
        assertFalse(repo.isRenamed("no-such-id"))

        val reopened = StationRepository(context)
        assertEquals("DnB", reopened.getById("ncs-dnb")!!.name)
        assertEquals("New", reopened.getById("custom-2")!!.name)
        assertEquals("Old", reopened.getOriginalStationName("custom-2"))
        reopened.removeStation("custom-2")
        assertFalse(reopened.isRenamed("custom-2"))
        assertFalse(StationRepository(context).isRenamed("custom-2"))
    }
}
