/*
 * Registers StreamsViewModel with Hilt's view-model map through two Dagger modules. BindsModule
 * binds the instance as a ViewModel under its class key. KeyModule puts that same key in the key
 * set with the value true.
 */
package com.branolix.ui.streams;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StreamsViewModel_HiltModules {
  private StreamsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StreamsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StreamsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StreamsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
