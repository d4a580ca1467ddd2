/*
 * Hooks NowPlayingViewModel into Hilt's view-model lookup through two modules keyed by the same
 * class. BindsModule binds the injected instance into the map as a ViewModel. KeyModule places a
 * constant true under that key in the key-set map.
 */
package com.branolix.ui.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NowPlayingViewModel_HiltModules {
  private NowPlayingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NowPlayingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NowPlayingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NowPlayingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
