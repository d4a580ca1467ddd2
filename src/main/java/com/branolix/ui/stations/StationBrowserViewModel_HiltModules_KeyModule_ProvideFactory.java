/*
 * Supplies the key-set entry for StationBrowserViewModel as a Factory of Boolean, and both get and
 * provide delegate to KeyModule.provide.
 */
package com.branolix.ui.stations;

import dagger.internal.Factory;

public final class StationBrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StationBrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so create always returns the single instance held in
    // InstanceHolder, which the JVM builds on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StationBrowserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StationBrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationBrowserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
