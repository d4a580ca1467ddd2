package com.branolix.di;

import com.branolix.data.wavlake.WavlakeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.provideWavlakeApi, called on the Kotlin object's instance.
 */
public final class AppModule_ProvideWavlakeApiFactory implements Factory<WavlakeApi> {
  @Override
  public WavlakeApi get() {
    return provideWavlakeApi();
  }

  public static AppModule_ProvideWavlakeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WavlakeApi provideWavlakeApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWavlakeApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideWavlakeApiFactory INSTANCE = new AppModule_ProvideWavlakeApiFactory();
  }
}
