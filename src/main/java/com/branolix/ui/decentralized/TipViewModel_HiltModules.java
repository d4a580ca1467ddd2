/*
 * Registers TipViewModel in Hilt's view model map through two modules. BindsModule maps the class
 * key to the injected instance as a ViewModel, and KeyModule adds the same key to the key set with
 * value true.
 */
package com.branolix.ui.decentralized;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TipViewModel_HiltModules {
  private TipViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, so TipViewModel need not be loaded to build the
     * map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds TipViewModel's key to the HiltViewModelMap.KeySet map; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
