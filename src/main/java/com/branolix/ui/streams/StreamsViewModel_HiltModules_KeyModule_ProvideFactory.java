/*
 * Exposes the true key-set value from StreamsViewModel_HiltModules.KeyModule as a Factory of
 * Boolean, with both get and provide delegating to it.
 */
package com.branolix.ui.streams;

import dagger.internal.Factory;

public final class StreamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StreamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so create always returns the one instance made when InstanceHolder
    // is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StreamsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StreamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StreamsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
