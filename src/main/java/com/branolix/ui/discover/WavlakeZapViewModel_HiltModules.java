/*
 * Registers WavlakeZapViewModel in Hilt's view model map through two modules. BindsModule maps the
 * class key to the injected instance as a ViewModel, and KeyModule adds the same class key to the
 * key set with value true.
 */
package com.branolix.ui.discover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WavlakeZapViewModel_HiltModules {
  private WavlakeZapViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, so WavlakeZapViewModel need not be loaded just to
     * build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WavlakeZapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WavlakeZapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds WavlakeZapViewModel's key to the HiltViewModelMap.KeySet map; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WavlakeZapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
