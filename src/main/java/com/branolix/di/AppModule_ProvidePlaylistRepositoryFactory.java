package com.branolix.di;

import com.branolix.data.local.dao.PlaylistDao;
import com.branolix.data.repository.PlaylistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.providePlaylistRepository, called on the Kotlin object's instance.
 */
public final class AppModule_ProvidePlaylistRepositoryFactory implements Factory<PlaylistRepository> {
  private final Provider<PlaylistDao> playlistDaoProvider;

  public AppModule_ProvidePlaylistRepositoryFactory(Provider<PlaylistDao> playlistDaoProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
  }

  @Override
  public PlaylistRepository get() {
    return providePlaylistRepository(playlistDaoProvider.get());
  }

  public static AppModule_ProvidePlaylistRepositoryFactory create(Provider<PlaylistDao> playlistDaoProvider) {
    return new AppModule_ProvidePlaylistRepositoryFactory(playlistDaoProvider);
  }

  public static PlaylistRepository providePlaylistRepository(PlaylistDao playlistDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlaylistRepository(playlistDao));
  }
}
