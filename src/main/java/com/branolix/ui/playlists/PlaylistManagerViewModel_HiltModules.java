/*
 * Registers PlaylistManagerViewModel for Hilt's view-model lookup. BindsModule maps its class key
 * to the injected instance, upcast to ViewModel. KeyModule records the same class key in the key
 * set with a constant true value, so both maps carry matching keys.
 */
package com.branolix.ui.playlists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaylistManagerViewModel_HiltModules {
  private PlaylistManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlaylistManagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlaylistManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaylistManagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
