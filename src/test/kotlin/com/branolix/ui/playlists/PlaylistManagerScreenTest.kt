package com.branolix.ui.playlists

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.PlaylistRepository
import com.branolix.ui.theme.SatsAmpTheme
import com.branolix.ui.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistManagerScreenTest {
    // The test activity is not in the app's manifest, so Robolectric is told of it first.
    @get:Rule(order = 0) val registered = TestRule { base, _ ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }
    @get:Rule(order = 1) val compose = createComposeRule()
    private val db = SatsAmpDatabase.create(ApplicationProvider.getApplicationContext())
    private val playlists = PlaylistRepository(db.playlistDao())

    @After fun close() = db.close()

    private fun names(vm: PlaylistManagerViewModel) = vm.playlists.value.map { it.name }

    @Test
    fun createsRenamesSortsSearchesOpensAndDeletes() {
        val vm = PlaylistManagerViewModel(playlists)
        var opened: Long? = null
        compose.setContent { SatsAmpTheme { PlaylistManagerScreen({}, {}, { opened = it }, vm) } }

        for (name in listOf("Road", "Chill")) {
            compose.onNodeWithText("Create Playlist", useUnmergedTree = true).performClick()
            compose.onNodeWithText("Playlist name").performTextInput(name)
            compose.onNodeWithText("Create").performClick()
            compose.waitFor { name in names(vm) }
        }
        assertEquals(listOf("Chill", "Road"), names(vm))
        compose.onNodeWithContentDescription("Sort").performClick()
        compose.onNodeWithText("Name Z–A").performClick()
        compose.waitFor { names(vm) == listOf("Road", "Chill") }

        // Renaming keeps the playlist's songs.
        val road = vm.playlists.value.first { it.name == "Road" }
        val song = runBlocking {
            LibraryRepository(db.savedSongDao()).insert(SavedSongEntity(fileName = "a.mp3", filePath = "/m/a.mp3", artist = "A", title = "One"))
        }
        runBlocking { playlists.addSongToPlaylist(road.id, song) }
        compose.onNodeWithContentDescription("Rename Road").performClick()
        compose.onNodeWithText("New name").performTextReplacement("Road Trip")
        compose.onNodeWithText("Rename").performClick()
        compose.waitFor { names(vm) == listOf("Road Trip", "Chill") }
        val trip = vm.playlists.value.first { it.name == "Road Trip" }
        assertEquals(listOf(song), runBlocking { playlists.getSongsInPlaylistOnce(trip.id) }.map { it.id })

        compose.onNodeWithText("Search playlists...").performTextInput("chi")
        compose.waitFor { names(vm) == listOf("Chill") }
        compose.onNodeWithText("Chill").performClick()
        assertEquals(vm.playlists.value.single().id, opened)

        compose.onNodeWithContentDescription("Delete Chill").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitFor { names(vm).isEmpty() }
        compose.onNodeWithText("No matching playlists").assertExists()
    }
}
