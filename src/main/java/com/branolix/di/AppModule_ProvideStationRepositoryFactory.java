package com.branolix.di;

import android.content.Context;
import com.branolix.data.repository.StationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideStationRepository, called on the Kotlin object's instance.
 */
public final class AppModule_ProvideStationRepositoryFactory implements Factory<StationRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideStationRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StationRepository get() {
    return provideStationRepository(contextProvider.get());
  }

  public static AppModule_ProvideStationRepositoryFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideStationRepositoryFactory(contextProvider);
  }

  public static StationRepository provideStationRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStationRepository(context));
  }
}
