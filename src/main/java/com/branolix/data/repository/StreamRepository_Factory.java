/*
 * Dagger factory for StreamRepository. get() reads a Context from the stored provider and passes
 * it to newInstance, which constructs a new repository on every call. create just wraps the
 * provider.
 */
package com.branolix.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamRepository_Factory implements Factory<StreamRepository> {
  private final Provider<Context> contextProvider;

  public StreamRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamRepository get() {
    return newInstance(contextProvider.get());
  }

  public static StreamRepository_Factory create(Provider<Context> contextProvider) {
    return new StreamRepository_Factory(contextProvider);
  }

  public static StreamRepository newInstance(Context context) {
    return new StreamRepository(context);
  }
}
