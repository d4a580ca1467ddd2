/*
 * Dagger factory for the no-argument StreamFetcher. create() returns one shared factory held in
 * InstanceHolder, while get() builds a new StreamFetcher on every call.
 */
package com.branolix.data.repository;

import dagger.internal.Factory;

public final class StreamFetcher_Factory implements Factory<StreamFetcher> {
  @Override
  public StreamFetcher get() {
    return newInstance();
  }

  public static StreamFetcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamFetcher newInstance() {
    return new StreamFetcher();
  }

  private static final class InstanceHolder {
    private static final StreamFetcher_Factory INSTANCE = new StreamFetcher_Factory();
  }
}
