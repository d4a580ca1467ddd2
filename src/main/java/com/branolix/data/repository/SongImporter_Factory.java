/*
 * Dagger factory for SongImporter. get() pulls a Context, a LibraryRepository and a
 * PlaylistRepository from its three providers, in that order, and passes them to newInstance,
 * which calls the constructor. create only stores the providers, so nothing is resolved until
 * get() is called.
 */
package com.branolix.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongImporter_Factory implements Factory<SongImporter> {
  private final Provider<Context> contextProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public SongImporter_Factory(Provider<Context> contextProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public SongImporter get() {
    // The providers are read on every call, so each new SongImporter receives whatever those
    // providers return at that moment.
    return newInstance(contextProvider.get(), libraryRepositoryProvider.get(), playlistRepositoryProvider.get());
  }

  public static SongImporter_Factory create(Provider<Context> contextProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new SongImporter_Factory(contextProvider, libraryRepositoryProvider, playlistRepositoryProvider);
  }

  public static SongImporter newInstance(Context context, LibraryRepository libraryRepository,
      PlaylistRepository playlistRepository) {
    return new SongImporter(context, libraryRepository, playlistRepository);
  }
}
