/*
 * Drives the library screen and its view model over the Room database. It covers duplicate
 * removal, search and sort, tabs and multi-selection with playback, favourites, filing songs in
 * playlists with both delete modes, and importing files and a folder through a documents provider.
 * Helpers insert songs and playlists through the repositories before show() builds the view model
 * and sets the screen. Every check waits with the shared wait, which advances the looper.
 */
package com.branolix.ui.library

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.DocumentsContract
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.FolderProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.DedupeLibrary
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.PlaylistRepository
import com.branolix.data.repository.SongImporter
import com.branolix.data.repository.SortOrder
import com.branolix.player.PlaybackManager
import com.branolix.ui.testActivityRegistered
import com.branolix.ui.theme.SatsAmpTheme
import com.branolix.ui.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryScreenTest {
    @get:Rule(order = 0) val registered = testActivityRegistered()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * Gives the import test real files on disk.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = SatsAmpDatabase.create(context)
    private val library = LibraryRepository(db.savedSongDao())
    private val playlists = PlaylistRepository(db.playlistDao())
    private val playback = PlaybackManager(context, library)
    /**
     * Set by show(); calling titles() before it throws.
     */
    private lateinit var vm: LibraryViewModel

    @After fun close() = db.close()

    /**
     * The date is part of the path, so two songs with the same title stay separate rows; the call
     * returns the new row's id.
     */
    private fun song(artist: String, title: String, date: Long, size: Long = 0) = runBlocking {
        library.insert(SavedSongEntity(fileName = "$title.mp3", filePath = "/m/$title-$date.mp3", artist = artist, title = title, fileSize = size, dateSaved = date))
    }

    private fun playlist(name: String, vararg songs: Long) = runBlocking {
        // Returns the new playlist's id after adding each given song id in turn.
        playlists.createPlaylist(name).also { id -> songs.forEach { playlists.addSongToPlaylist(id, it) } }
    }

    private fun show(playlistId: Long? = null) {
        // The view model is built only here, after the helpers have inserted their rows.
        vm = LibraryViewModel(library, playlists, playback, SongImporter(context, library, playlists), DedupeLibrary(db.savedSongDao(), db.playlistDao()))
        compose.setContent { SatsAmpTheme { LibraryScreen({}, {}, playlistId, vm) } }
    }

    private fun titles() = vm.uiState.value.songs.map { it.title }
    /**
     * Limits a match to nodes inside a dialog, since the same text can also appear on the screen
     * behind it.
     */
    private fun inDialog(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isDialog()))

    @Test
    fun dedupesListsSearchesAndSorts() {
        song("Beta", "Alpha", 1)
        song("Alpha", "Zulu", 3)
        song("Alpha", "Mike", 2)
        // This matches Alpha/Zulu apart from case, so one of the pair is removed; the lowercase
        // entry, with size 10 and date 4, is the one kept.
        song("ALPHA", "zulu", 4, size = 10)
        show()
        compose.waitFor { titles().size == 3 }
        compose.waitFor { runCatching { compose.onNodeWithText("Removed 1 duplicate song").assertExists() }.isSuccess }
        assertEquals(listOf("Alpha", "Mike", "zulu"), titles())

        // The search ignores case: mi matches the title Mike.
        compose.onNodeWithText("Search songs & playlists...").performTextInput("mi")
        compose.waitFor { titles() == listOf("Mike") }
        compose.onNodeWithContentDescription("Clear search").performClick()
        compose.waitFor { titles().size == 3 }

        compose.onNodeWithText("Artist").performClick()
        compose.waitFor { vm.uiState.value.sortOrder == SortOrder.ARTIST }
        // Sorted by artist ascending, Mike (Alpha) and zulu (ALPHA) come before Alpha (Beta).
        assertEquals(listOf("Mike", "zulu", "Alpha"), titles())
        compose.onNodeWithText("Artist").performClick()
        compose.waitFor { !vm.uiState.value.sortAscending }
        // A second click on the same chip switches to descending and reverses that order.
        assertEquals(listOf("Alpha", "zulu", "Mike"), titles())
    }

    @Test
    fun playsTabsMultiSelectionAndShuffles() {
        val a = song("A", "One", 1)
        val b = song("B", "Two", 2)
        // Saved with date 0, the earliest of the three.
        val c = song("C", "Three", 0)
        val mix = playlist("Mix", a, b)
        playlist("Chill", c)
        show()
        compose.waitFor { titles().size == 3 }
        compose.onNodeWithText("Mix").performClick()
        // The Mix tab shows only its two songs.
        compose.waitFor { vm.uiState.value.selectedPlaylistId == mix && titles().toSet() == setOf("One", "Two") }

        compose.onNodeWithText("Two").performClick()
        assertEquals(b, vm.uiState.value.currentPlayingId)
        assertEquals("Two" to "B", playback.localMediaFlow.value)
        compose.onNodeWithContentDescription("Shuffle").performClick()
        // Shuffle starts playback at the first song of the shuffled list.
        assertEquals(vm.uiState.value.songs.first().id, vm.uiState.value.currentPlayingId)

        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Select playlists").performClick()
        compose.onNodeWithText("Mix").performClick()
        // With both playlists selected, the list shows the songs of both.
        compose.onNodeWithText("Chill").performClick()
        compose.waitFor { titles().toSet() == setOf("One", "Two", "Three") }
        compose.onNodeWithText("Shuffle play").performClick()
        compose.waitFor { !vm.uiState.value.isMultiSelect }
        assertEquals(c, vm.uiState.value.currentPlayingId)
    }

    @Test
    fun favouritesDeletesAndFilesSongsInPlaylists() {
        val a = song("A", "One", 1)
        val b = song("B", "Two", 2)
        val mix = playlist("Mix")
        show()
        compose.waitFor { titles().size == 2 }

        compose.onNodeWithContentDescription("Favorite One").performClick()
        // The favourite toggle is written through to the database.
        compose.waitFor { runBlocking { library.getById(a)!!.isFavorite } }

        compose.onNodeWithContentDescription("More for One").performClick()
        compose.onNodeWithText("Add to playlists").performClick()
        // Matched inside the dialog, since Mix is also a tab label.
        inDialog("Mix").performClick()
        inDialog("Add").performClick()
        compose.waitFor { runBlocking { playlists.isSongInPlaylist(mix, a) } }

        // Two sits low on the small test screen, under the snackbar, so it is clicked through its action.
        compose.onNodeWithContentDescription("More for Two").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Add to playlists").performClick()
        compose.onNodeWithText("New playlist…").performTextInput("Fresh")
        compose.onNodeWithText("Create & add").performClick()
        // Creating a playlist from the dialog also files the song in it.
        compose.waitFor { runBlocking { playlists.getPlaylistByName("Fresh")?.let { playlists.isSongInPlaylist(it.id, b) } == true } }

        // Deleting Mix keeps its song; deleting Fresh with its songs removes Two.
        compose.onNodeWithText("Mix").performClick()
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Delete…").performClick()
        compose.onNodeWithText("Delete group only").performClick()
        // Deleting only the group leaves One in the library.
        compose.waitFor { runBlocking { playlists.getPlaylistByName("Mix") == null && library.getById(a) != null } }
        compose.onNodeWithText("Fresh").performClick()
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Delete…").performClick()
        compose.onNodeWithText("Delete group + songs").performClick()
        // Deleting the group with its songs removes Two from the library and from the list.
        compose.waitFor { runBlocking { library.getById(b) == null } && titles() == listOf("One") }

        compose.onNodeWithContentDescription("More for One").performClick()
        compose.onNodeWithText("Delete").performClick()
        // The second Delete confirms the removal in the dialog.
        inDialog("Delete").performClick()
        compose.waitFor { runBlocking { library.getById(a) == null } }
    }

    @Test
    fun importsFilesAndAFolderThenRescansIt() {
        val authority = "com.branolix.test.documents"
        // Registers the documents provider under the test authority, so the URIs built below
        // resolve through it.
        Robolectric.buildContentProvider(FolderProvider::class.java).create(authority)
        val folder = tmp.newFolder("Road Trip")
        File(folder, "Artist A - Song One.mp3").writeText("one")
        // The loose file sits outside the folder, so the folder import can't bring it in again.
        val loose = File(tmp.root, "Solo - Tune.mp3").apply { writeText("tune") }
        show()

        // Opens the import menu, chooses an item, and answers the picker that the screen launched
        // with the given document URI.
        fun pick(item: String, uri: android.net.Uri) {
            compose.onNodeWithText("📥").performClick()
            compose.onNodeWithText(item).performClick()
            val shadow = shadowOf(compose.activity)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        // The file path serves as the document id; the name Solo - Tune yields the title Tune,
        // after the dash.
        pick("Audio file(s)…", DocumentsContract.buildDocumentUri(authority, loose.path))
        compose.waitFor { titles() == listOf("Tune") }
        pick("Library folder…", DocumentsContract.buildTreeDocumentUri(authority, folder.path))
        compose.waitFor { titles().toSet() == setOf("Tune", "Song One") }
        // The import flag has been cleared once both imports are done.
        assertFalse(vm.uiState.value.isImporting)

        File(folder, "Artist B - Song Two.mp3").writeText("two")
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Refresh imported folders").performClick()
        // The rescan picks up the file added after the folder was first imported.
        compose.waitFor { "Song Two" in titles() }
    }
}
