/*
 * Dagger factory that builds LibraryRepository through AppModule's provideLibraryRepository,
 * passing the SavedSongDao taken from its provider. Nothing here caches, so each get fetches the
 * DAO and calls the module again.
 */
package com.branolix.di;

import com.branolix.data.local.dao.SavedSongDao;
import com.branolix.data.repository.LibraryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideLibraryRepository, called on the Kotlin object's instance.
 */
public final class AppModule_ProvideLibraryRepositoryFactory implements Factory<LibraryRepository> {
  private final Provider<SavedSongDao> savedSongDaoProvider;

  public AppModule_ProvideLibraryRepositoryFactory(Provider<SavedSongDao> savedSongDaoProvider) {
    this.savedSongDaoProvider = savedSongDaoProvider;
  }

  @Override
  public LibraryRepository get() {
    return provideLibraryRepository(savedSongDaoProvider.get());
  }

  /**
   * create only wraps the provider; no DAO is requested until get runs.
   */
  public static AppModule_ProvideLibraryRepositoryFactory create(Provider<SavedSongDao> savedSongDaoProvider) {
    return new AppModule_ProvideLibraryRepositoryFactory(savedSongDaoProvider);
  }

  public static LibraryRepository provideLibraryRepository(SavedSongDao savedSongDao) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLibraryRepository(savedSongDao));
  }
}
