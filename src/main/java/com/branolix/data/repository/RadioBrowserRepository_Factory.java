/*
 * Dagger factory for RadioBrowserRepository, whose constructor takes no arguments. Each get()
 * builds a new instance.
 */
package com.branolix.data.repository;

import dagger.internal.Factory;

public final class RadioBrowserRepository_Factory implements Factory<RadioBrowserRepository> {
  @Override
  public RadioBrowserRepository get() {
    return newInstance();
  }

  public static RadioBrowserRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RadioBrowserRepository newInstance() {
    return new RadioBrowserRepository();
  }

  /**
   * Lazy holder: the JVM creates the one stateless factory when create() first touches INSTANCE,
   * and it is shared after that.
   */
  private static final class InstanceHolder {
    private static final RadioBrowserRepository_Factory INSTANCE = new RadioBrowserRepository_Factory();
  }
}
