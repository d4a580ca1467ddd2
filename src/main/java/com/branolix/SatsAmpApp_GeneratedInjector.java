/*
 * This interface has a single method that injects a SatsAmpApp instance. SingletonC in
 * SatsAmpApp_HiltComponents implements it.
 */
package com.branolix;

public interface SatsAmpApp_GeneratedInjector {
  void injectSatsAmpApp(SatsAmpApp satsAmpApp);
}
