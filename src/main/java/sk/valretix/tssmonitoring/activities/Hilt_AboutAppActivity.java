/*
 * Base class for AboutAppActivity that wires it into Dagger Hilt. The constructor registers a
 * context-available listener; when the activity first gets its context, the listener asks a lazily
 * built ActivityComponentManager for the component and injects the activity's fields once. The
 * component manager is created on first use under a lock and then reused for this instance. View
 * models obtained through the default factory also go through Hilt.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Lazy component holder with one-time injection for AboutAppActivity; note the cast targets
 * AboutAppActivity_GeneratedInjector.
 */
abstract class Hilt_AboutAppActivity extends BaseActivity implements GeneratedComponentManager<Object>  {
  /**
   * Volatile so that the unlocked null check in getComponentManager sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards against injecting twice if the callback or injectActivity runs again.
   */
  private boolean injected = false;


  Hilt_AboutAppActivity() {
    setupInjection();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // Hands this activity to the generated component for field injection
      ((AboutAppActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
       injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
