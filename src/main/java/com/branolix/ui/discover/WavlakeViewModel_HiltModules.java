/*
 * Registers WavlakeViewModel in Hilt's view model map through two modules. BindsModule maps the
 * class key to the injected instance as a ViewModel, and KeyModule adds that same class key to the
 * key set with the value true.
 */
package com.branolix.ui.discover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WavlakeViewModel_HiltModules {
  private WavlakeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the map entry by class name, so WavlakeViewModel need not be loaded to
     * build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WavlakeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WavlakeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds WavlakeViewModel's key to the HiltViewModelMap.KeySet map; it always returns true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WavlakeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
