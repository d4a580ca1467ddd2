package com.branolix.data

import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.DedupeLibrary
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.PlaylistRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DedupeLibraryTest {
    @get:Rule val tmp = TemporaryFolder()
    private val db = SatsAmpDatabase.create(ApplicationProvider.getApplicationContext())
    private val library = LibraryRepository(db.savedSongDao())
    private val playlists = PlaylistRepository(db.playlistDao())
    private val dedupe = DedupeLibrary(db.savedSongDao(), db.playlistDao())

    @After fun close() = db.close()

    private suspend fun song(artist: String, title: String, bytes: Int, file: File = tmp.newFile()): Long {
        file.writeBytes(ByteArray(bytes))
        return library.insert(SavedSongEntity(fileName = file.name, filePath = file.path, artist = artist,
            title = title, fileSize = bytes.toLong()))
    }

    @Test
    fun keepsLargestCopyMovesMembershipsAndDeletesOtherFiles() = runBlocking {
        val smallFile = tmp.newFile()
        val small = song("Artist", "Song", 10, smallFile)
        val large = song(" artist ", "SONG", 20)
        val other = song("Artist", "Other", 5)
        val mix = playlists.createPlaylist("Mix")
        playlists.addSongToPlaylist(mix, small)

        assertEquals(1, dedupe.run().removed)
        assertEquals(listOf(large, other).sorted(), db.savedSongDao().getAllOnce().map { it.id })
        assertFalse(smallFile.exists())
        assertEquals(listOf(large), playlists.getSongsInPlaylistOnce(mix).map { it.id })
        assertEquals(0, dedupe.run().removed)
    }

    @Test
    fun sizeTieKeepsOldestRowAndSharedPathKeepsTheFile() = runBlocking {
        val shared = tmp.newFile()
        val oldest = song("A", "T", 8, shared)
        song("A", "T", 8, shared)
        assertEquals(1, dedupe.run().removed)
        assertEquals(listOf(oldest), db.savedSongDao().getAllOnce().map { it.id })
        assertTrue(shared.exists())
    }
}
