/*
 * Wraps KeyModule's constant true marker for NowPlayingViewModel as a Factory<Boolean>, and every
 * get delegates to KeyModule.provide.
 */
package com.branolix.ui.player;

import dagger.internal.Factory;

public final class NowPlayingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NowPlayingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NowPlayingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the one shared factory until create first touches it, and JVM
   * class initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    private static final NowPlayingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NowPlayingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
