/*
 * Exposes the KeyModule entry through the Factory interface, delegating to KeyModule.provide() so
 * both always yield true. The factory has no state, so create returns one shared instance built
 * lazily by the holder class on first use.
 */
package com.branolix.ui.decentralized;

import dagger.internal.Factory;

public final class DecentralizedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DecentralizedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DecentralizedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class loading initialises INSTANCE only when create first touches this holder, which the JVM
   * makes thread-safe.
   */
  private static final class InstanceHolder {
    private static final DecentralizedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DecentralizedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
