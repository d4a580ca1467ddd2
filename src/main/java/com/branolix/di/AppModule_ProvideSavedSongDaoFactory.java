package com.branolix.di;

import com.branolix.data.local.SatsAmpDatabase;
import com.branolix.data.local.dao.SavedSongDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideSavedSongDao, called on the Kotlin object's instance.
 */
public final class AppModule_ProvideSavedSongDaoFactory implements Factory<SavedSongDao> {
  private final Provider<SatsAmpDatabase> databaseProvider;

  public AppModule_ProvideSavedSongDaoFactory(Provider<SatsAmpDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SavedSongDao get() {
    return provideSavedSongDao(databaseProvider.get());
  }

  public static AppModule_ProvideSavedSongDaoFactory create(Provider<SatsAmpDatabase> databaseProvider) {
    return new AppModule_ProvideSavedSongDaoFactory(databaseProvider);
  }

  public static SavedSongDao provideSavedSongDao(SatsAmpDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavedSongDao(database));
  }
}
