/*
 * Connects UnitActivity to its Hilt activity component. Injection is deferred to the first
 * context-available callback and guarded by a flag so it happens once. The component comes from an
 * ActivityComponentManager created lazily under componentLock, and the default ViewModel factory
 * is replaced by Hilt's wrapper around the inherited one.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_UnitActivity extends BaseActivity implements GeneratedComponentManager<Object>  {
  /**
   * Stays null until the first getComponentManager call, whether from injection or from
   * generatedComponent.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;


  Hilt_UnitActivity() {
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
  /**
   * Only the first call injects; later calls, from the listener or a subclass, are no-ops.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // Hands this activity to the generated component for field injection
      ((UnitActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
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

  /**
   * Builds the manager if needed and delegates to it, so callers outside injection reach the same
   * component.
   */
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
