/*
 * Checks that only features remembered within the last hour count against WavlakeRepository's
 * hourly limit, and that a disabled station gets none. The settings always feature, with at most
 * one track per hour.
 */
package com.branolix.data.wavlake

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.repository.LibraryRepository
import com.branolix.nostr.NostrKeys
import com.branolix.nostr.NostrService
import com.branolix.stubs.StubHost
import com.branolix.stubs.WavlakeStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WavlakeRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = SatsAmpDatabase.create(context)
    private val host = WavlakeStub().register(StubHost()).start()
    private val repository = WavlakeRepository(context, WavlakeApi(), NostrService(context, NostrKeys(context)), LibraryRepository(db.savedSongDao()))

    @After fun close() { host.close(); db.close() }

    /**
     * Replaces the remembered list in the "wavlake" preferences with one ar-volt feature stamped
     * minutesAgo before now. apply() updates the in-memory copy at once.
     */
    private fun remember(minutesAgo: Long) = context.getSharedPreferences("wavlake", Context.MODE_PRIVATE).edit()
        .putString("wavlake_featured_hour", """[{"atMs":${System.currentTimeMillis() - minutesAgo * 60_000},"artistId":"ar-volt"}]""")
        .apply()

    @Test
    fun featureMemoryCountsOnlyTheLastHour() = runBlocking {
        repository.saveSettings(WavlakeStationSettings(featureProbability = 1.0, maxFeaturedTracksPerHour = 1))
        // A feature 59 minutes old still fills the one-per-hour limit, so nothing is featured.
        remember(minutesAgo = 59)
        assertEquals(emptyList<Any>(), repository.featuredForStation("ncs-radio", "NCS"))
        // At 61 minutes the entry falls outside the hour, so one feature is allowed.
        remember(minutesAgo = 61)
        assertEquals(1, repository.featuredForStation("ncs-radio", "NCS").size)
        // A station switched off features nothing, whatever the memory says.
        remember(minutesAgo = 61)
        repository.setStationEnabled("ncs-radio", false)
        assertEquals(emptyList<Any>(), repository.featuredForStation("ncs-radio", "NCS"))
    }
}
