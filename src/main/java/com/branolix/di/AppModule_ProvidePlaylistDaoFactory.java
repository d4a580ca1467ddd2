package com.branolix.di;

import com.branolix.data.local.SatsAmpDatabase;
import com.branolix.data.local.dao.PlaylistDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.providePlaylistDao, called on the Kotlin object's instance.
 */
public final class AppModule_ProvidePlaylistDaoFactory implements Factory<PlaylistDao> {
  private final Provider<SatsAmpDatabase> databaseProvider;

  public AppModule_ProvidePlaylistDaoFactory(Provider<SatsAmpDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaylistDao get() {
    return providePlaylistDao(databaseProvider.get());
  }

  public static AppModule_ProvidePlaylistDaoFactory create(Provider<SatsAmpDatabase> databaseProvider) {
    return new AppModule_ProvidePlaylistDaoFactory(databaseProvider);
  }

  public static PlaylistDao providePlaylistDao(SatsAmpDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlaylistDao(database));
  }
}
