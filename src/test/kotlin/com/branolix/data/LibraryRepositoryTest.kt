package com.branolix.data

import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.PlaylistRepository
import com.branolix.data.repository.SortOrder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
class LibraryRepositoryTest {
    private val db = SatsAmpDatabase.create(ApplicationProvider.getApplicationContext())
    private val library = LibraryRepository(db.savedSongDao())
    private val playlists = PlaylistRepository(db.playlistDao())

    @After fun close() = db.close()

    private suspend fun song(artist: String, title: String, date: Long, station: String = "") =
        library.insert(SavedSongEntity(fileName = "$title.mp3", filePath = "/m/$title.mp3", artist = artist,
            title = title, stationName = station, dateSaved = date))

    @Test
    fun listsSortedSearchesFavouritesAndDeletes() = runBlocking {
        val b = song("Beta", "Alpha", 1)
        song("Alpha", "Zulu", 3, station = "Lofi Stream")
        song("Alpha", "Mike", 2)
        assertEquals(listOf("Zulu", "Mike", "Alpha"), library.getAll(SortOrder.DATE_SAVED).first().map { it.title })
        assertEquals(listOf("Mike", "Zulu", "Alpha"), library.getAll(SortOrder.ARTIST).first().map { it.title })
        assertEquals(listOf("Alpha", "Mike", "Zulu"), library.getAll(SortOrder.TITLE).first().map { it.title })
        assertEquals(setOf("Zulu"), library.search("lofi").first().map { it.title }.toSet())

        library.toggleFavorite(b)
        assertTrue(library.getById(b)!!.isFavorite)
        library.toggleFavorite(b)
        assertFalse(library.getById(b)!!.isFavorite)

        library.delete(library.getById(b)!!)
        assertNull(library.getById(b))
    }

    @Test
    fun playlistsHoldSongsAndCascade() = runBlocking {
        val a = song("A", "One", 1)
        val c = song("C", "Two", 2)
        val mix = playlists.createPlaylist("Mix")
        val chill = playlists.createPlaylist("Chill")
        playlists.addSongToPlaylist(mix, a)
        playlists.addSongToPlaylist(mix, c)
        playlists.addSongToPlaylist(chill, c)
        assertTrue(playlists.isSongInPlaylist(mix, a))
        assertEquals(mix, playlists.getPlaylistByName("Mix")!!.id)
        assertEquals(setOf(a, c), playlists.getSongsInPlaylist(mix).first().map { it.id }.toSet())
        assertEquals(listOf(a, c), playlists.getSongsInPlaylists(listOf(mix, chill)).first().map { it.id }.sorted())

        library.delete(library.getById(a)!!)
        assertEquals(listOf(c), playlists.getSongsInPlaylistOnce(mix).map { it.id })
        playlists.deletePlaylist(playlists.getPlaylistByName("Mix")!!)
        assertEquals(listOf("Chill"), playlists.getAllPlaylists().first().map { it.name })
        assertEquals(listOf(c), playlists.getSongsInPlaylistOnce(chill).map { it.id })
    }
}
