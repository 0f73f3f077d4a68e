/*
 * Application base that owns the app-wide component and runs its initializer once at startup. The
 * component manager's supplier builds an AppComponent from the application context and three
 * provider modules. generatedComponent reads the component through that manager. onCreate treats
 * the component as an AppInitializer and calls initialize before Application.onCreate runs.
 */
package app.core;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import app.store.providers.DataModule;
import app.store.providers.FirebaseModule;
import app.store.providers.ProvidersModule;

import jp.nornevik.slo.core.SloApp;

public abstract class SloAppBase extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          // The singleton component of the hand-written graph.
          return new AppComponent(new ApplicationContextModule(SloAppBase.this), new FirebaseModule(),
              new DataModule(), new ProvidersModule());
        }
      });
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public GeneratedComponentManager<Object> componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    // The injected flag limits initialization to one run, even if onCreate is entered again.
    if (!injected) {
      injected = true;
      AppInitializer initializer = (AppInitializer) componentManager.generatedComponent();
      // Fails early if this application is not a SloApp
      SloApp app = (SloApp) this;
      initializer.initialize();
    }
    super.onCreate();
  }
}
