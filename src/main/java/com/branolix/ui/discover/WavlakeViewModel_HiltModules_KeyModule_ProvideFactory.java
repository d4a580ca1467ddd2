/*
 * Wraps KeyModule.provide() as a Factory, so get() always returns true. Having no state, it is
 * shared: create returns one instance built lazily by the holder class.
 */
package com.branolix.ui.discover;

import dagger.internal.Factory;

public final class WavlakeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WavlakeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WavlakeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on first access to this holder, and JVM class initialisation makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final WavlakeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WavlakeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
