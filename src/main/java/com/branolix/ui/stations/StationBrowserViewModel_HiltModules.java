/*
 * Declares two Dagger modules that register StationBrowserViewModel with Hilt's view-model map.
 * BindsModule maps the class key to the injected instance, typed as ViewModel. KeyModule adds the
 * same class key to the key set.
 */
package com.branolix.ui.stations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StationBrowserViewModel_HiltModules {
  private StationBrowserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StationBrowserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StationBrowserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StationBrowserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is the constant true. What this provider contributes is the class key it
      // is stored under.
      return true;
    }
  }
}
