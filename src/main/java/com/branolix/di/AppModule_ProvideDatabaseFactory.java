/*
 * Dagger factory that builds the database through AppModule's provideDatabase, taking the Context
 * from its provider. get calls the module again on every call, and nothing here caches the result.
 */
package com.branolix.di;

import android.content.Context;
import com.branolix.data.local.SatsAmpDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideDatabase, called on the Kotlin object's instance.
 */
public final class AppModule_ProvideDatabaseFactory implements Factory<SatsAmpDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SatsAmpDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(contextProvider);
  }

  public static SatsAmpDatabase provideDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
  }
}
