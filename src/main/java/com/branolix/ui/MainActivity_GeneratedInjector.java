/*
 * Declares one method a component calls to fill a MainActivity's injected fields.
 */
package com.branolix.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
