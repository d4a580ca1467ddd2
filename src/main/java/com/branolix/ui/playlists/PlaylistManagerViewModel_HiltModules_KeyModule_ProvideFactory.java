/*
 * Turns KeyModule's constant true marker for PlaylistManagerViewModel into a Factory<Boolean>. get
 * and the static provide both return KeyModule.provide.
 */
package com.branolix.ui.playlists;

import dagger.internal.Factory;

public final class PlaylistManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlaylistManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaylistManagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder keeps a single shared factory and builds it lazily on the first create call,
   * through ordinary class initialization.
   */
  private static final class InstanceHolder {
    private static final PlaylistManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
