/*
 * Supplies the application's dependency component on request and injects BaseApp's members before
 * the rest of application start-up runs.
 */
package sk.valretix.tssmonitoring;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BaseApp extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier builds the component with this application as its context module;
   * ApplicationComponentManager decides when to call it.
   */
  private final ApplicationComponentManager componentManager =
       new ApplicationComponentManager(
          new ComponentSupplier() {
                  @Override
                  public Object get() {
                    return DaggerApplicationComponent.builder()
                            .contextModule(new ApplicationContextModule(Hilt_BaseApp.this))
                            .build();
                  }
                });
  @Override
  public void onCreate() {
  BaseApp_GeneratedInjector appComponent = (BaseApp_GeneratedInjector) generatedComponent();
  BaseApp app = UnsafeCasts.unsafeCast(this);
  // Injection happens before super.onCreate(), so both injected members are set by the time that
  // call returns.
  appComponent.inject(app);
  super.onCreate();
  }
  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
