package sk.valretix.tssmonitoring;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the app class: it builds the root component lazily through the manager and injects the
 * application before platform startup continues.
 */
abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager =
       new ApplicationComponentManager(
          new ComponentSupplier() {
                  @Override
                  public Object get() {
                    return DaggerApplicationComponent.builder()
                            .contextModule(new ApplicationContextModule(HiltBaseApplication.this))
                            .build();
                  }
                });
  @Override
  public void onCreate() {
  // Injection runs before super.onCreate(), so injected fields are set before the rest of startup.
  ApplicationComponent appComponent = (ApplicationComponent) generatedComponent();
  // The cast fails unless the concrete application subclass is a BaseApp.
  BaseApp app = (BaseApp) UnsafeCasts.unsafeCast(HiltBaseApplication.this);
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
