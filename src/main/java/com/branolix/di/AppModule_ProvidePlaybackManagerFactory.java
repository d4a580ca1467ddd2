package com.branolix.di;

import android.content.Context;
import com.branolix.data.repository.LibraryRepository;
import com.branolix.player.PlaybackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.providePlaybackManager, called on the Kotlin object's instance.
 */
public final class AppModule_ProvidePlaybackManagerFactory implements Factory<PlaybackManager> {
  private final Provider<Context> contextProvider;
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public AppModule_ProvidePlaybackManagerFactory(Provider<Context> contextProvider, Provider<LibraryRepository> libraryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public PlaybackManager get() {
    return providePlaybackManager(contextProvider.get(), libraryRepositoryProvider.get());
  }

  public static AppModule_ProvidePlaybackManagerFactory create(Provider<Context> contextProvider, Provider<LibraryRepository> libraryRepositoryProvider) {
    return new AppModule_ProvidePlaybackManagerFactory(contextProvider, libraryRepositoryProvider);
  }

  public static PlaybackManager providePlaybackManager(Context context, LibraryRepository libraryRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlaybackManager(context, libraryRepository));
  }
}
