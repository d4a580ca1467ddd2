/*
 * Application class that owns the app-wide dependency component, injects itself into that
 * component once at startup, and then loads saved UI preferences. The component manager builds the
 * component through the supplied lambda and hands it out through generatedComponent, which the
 * injection in onCreate relies on.
 */
package com.branolix;

import android.app.Application;

import com.branolix.ui.theme.UiPrefs;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt application. Hilt's base class is written out here as in MainActivity: the component
 * manager builds the singleton component that dagger-compiler generates from
 * SatsAmpApp_HiltComponents, and onCreate injects once before the app starts. Java, so javac
 * compiles it in the same run that generates the component it names.
 */
public class SatsAmpApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards the injection so a repeated onCreate on the same instance does not inject twice. It is
   * set before the injection call.
   */
  private boolean injected = false;

  /**
   * Passes this application to the context module, so bindings for the application context resolve
   * to this instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerSatsAmpApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(SatsAmpApp.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate, so everything the platform starts afterwards finds the graph.
    if (!injected) {
      injected = true;
      ((SatsAmpApp_GeneratedInjector) generatedComponent()).injectSatsAmpApp(this);
    }
    super.onCreate();
    // Loads the saved accent and mode before the first screen is themed.
    UiPrefs.INSTANCE.init(this);
  }
}
