/*
 * Hilt module in the app-wide singleton component that builds the shared data and playback
 * objects, each once per component. Dependencies run from the database to its two DAOs, then to
 * the library and playlist repositories, and the library repository in turn feeds the playback
 * manager. Providers that need a Context receive the application context.
 */
package com.branolix.di

import android.content.Context
import com.branolix.data.local.SatsAmpDatabase
import com.branolix.data.local.dao.PlaylistDao
import com.branolix.data.local.dao.SavedSongDao
import com.branolix.data.repository.LibraryRepository
import com.branolix.data.repository.PlaylistRepository
import com.branolix.data.repository.StationRepository
import com.branolix.data.wavlake.WavlakeApi
import com.branolix.player.PlaybackManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The database is created once from the application context, and both DAO providers below draw
     * from this same instance.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context,
    ): SatsAmpDatabase = SatsAmpDatabase.create(context)

    @Provides
    @Singleton
    fun provideSavedSongDao(database: SatsAmpDatabase): SavedSongDao = database.savedSongDao()

    @Provides
    @Singleton
    fun providePlaylistDao(database: SatsAmpDatabase): PlaylistDao = database.playlistDao()

    @Provides
    @Singleton
    fun provideStationRepository(
        @ApplicationContext context: Context,
    ): StationRepository = StationRepository(context)

    @Provides
    @Singleton
    fun provideLibraryRepository(savedSongDao: SavedSongDao): LibraryRepository =
        LibraryRepository(savedSongDao)

    @Provides
    @Singleton
    fun providePlaylistRepository(playlistDao: PlaylistDao): PlaylistRepository =
        PlaylistRepository(playlistDao)

    /**
     * Requesting the playback manager makes Dagger build the database, the saved-song DAO and the
     * library repository first.
     */
    @Provides
    @Singleton
    fun providePlaybackManager(
        @ApplicationContext context: Context,
        libraryRepository: LibraryRepository,
    ): PlaybackManager = PlaybackManager(context, libraryRepository)

    @Provides
    @Singleton
    fun provideWavlakeApi(): WavlakeApi = WavlakeApi()
}
