/*
 * Registers DecentralizedViewModel in Hilt's view model map through two modules. BindsModule maps
 * the class key to the injected instance, typed as ViewModel, and KeyModule adds the same class
 * key to the key set with the value true.
 */
package com.branolix.ui.decentralized;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DecentralizedViewModel_HiltModules {
  private DecentralizedViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the map entry by class name, so the view model class need not be loaded
     * just to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DecentralizedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DecentralizedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes to the HiltViewModelMap.KeySet map under the same class key as the binding
     * above; it always returns true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DecentralizedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
