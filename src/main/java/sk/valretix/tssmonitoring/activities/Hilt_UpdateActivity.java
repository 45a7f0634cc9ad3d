/*
 * Provides field injection and the view model factory for UpdateActivity via Hilt. The constructor
 * only registers a listener. When the context becomes available, the listener calls
 * injectActivity, which takes the component from a once-built ActivityComponentManager, casts it
 * to UpdateActivity_GeneratedInjector and injects this activity a single time.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_UpdateActivity extends BaseActivity implements GeneratedComponentManager<Object>  {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before inject is called, so an exception thrown inside inject is not retried on a later
   * call.
   */
  private boolean injected = false;


  Hilt_UpdateActivity() {
    setupInjection();
  }

  /**
   * Lazily creates the manager with double-checked locking on componentLock; later calls return
   * the cached instance without locking.
   */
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
      ((UpdateActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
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

  /**
   * Hilt-annotated view models come from the component; the inherited factory handles the rest.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
