/*
 * Dagger factory for StationRepository. get() reads a Context from the stored provider and passes
 * it to newInstance, which constructs a new repository on every call. create just wraps the
 * provider.
 */
package com.branolix.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationRepository_Factory implements Factory<StationRepository> {
  private final Provider<Context> contextProvider;

  public StationRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StationRepository get() {
    return newInstance(contextProvider.get());
  }

  public static StationRepository_Factory create(Provider<Context> contextProvider) {
    return new StationRepository_Factory(contextProvider);
  }

  public static StationRepository newInstance(Context context) {
    return new StationRepository(context);
  }
}
