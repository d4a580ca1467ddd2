/*
 * Builds LibraryViewModel instances for Dagger from five Providers, one per constructor
 * dependency, and resolves them only when get is called. The constructor just stores the
 * providers. Each get call asks every provider for a value and passes the five results, in
 * constructor order, to newInstance. The static create wraps a set of providers into a factory.
 * The static newInstance builds a view model directly from objects that are already resolved, so
 * get and outside callers reach the constructor the same way.
 */
package com.branolix.ui.library;

import com.branolix.data.repository.DedupeLibrary;
import com.branolix.data.repository.LibraryRepository;
import com.branolix.data.repository.PlaylistRepository;
import com.branolix.data.repository.SongImporter;
import com.branolix.player.PlaybackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<SongImporter> songImporterProvider;

  private final Provider<DedupeLibrary> dedupeLibraryProvider;

  public LibraryViewModel_Factory(Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<SongImporter> songImporterProvider,
      Provider<DedupeLibrary> dedupeLibraryProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.songImporterProvider = songImporterProvider;
    this.dedupeLibraryProvider = dedupeLibraryProvider;
  }

  @Override
  public LibraryViewModel get() {
    // Every call resolves all five providers again. Whether two view models share a repository or
    // playback manager therefore depends on how those providers are scoped, not on this factory.
    return newInstance(libraryRepositoryProvider.get(), playlistRepositoryProvider.get(), playbackManagerProvider.get(), songImporterProvider.get(), dedupeLibraryProvider.get());
  }

  public static LibraryViewModel_Factory create(Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<SongImporter> songImporterProvider,
      Provider<DedupeLibrary> dedupeLibraryProvider) {
    return new LibraryViewModel_Factory(libraryRepositoryProvider, playlistRepositoryProvider, playbackManagerProvider, songImporterProvider, dedupeLibraryProvider);
  }

  /**
   * The argument order must match the LibraryViewModel constructor. All five parameters have
   * distinct types, so a swapped pair would fail to compile rather than silently miswire.
   */
  public static LibraryViewModel newInstance(LibraryRepository libraryRepository,
      PlaylistRepository playlistRepository, PlaybackManager playbackManager,
      SongImporter songImporter, DedupeLibrary dedupeLibrary) {
    return new LibraryViewModel(libraryRepository, playlistRepository, playbackManager, songImporter, dedupeLibrary);
  }
}
