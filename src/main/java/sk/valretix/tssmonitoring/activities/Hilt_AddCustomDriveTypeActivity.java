/*
 * Gives AddCustomDriveTypeActivity its injected fields. Registering an OnContextAvailableListener
 * in the constructor defers injection until the activity has a context. At that point the
 * component is fetched from an ActivityComponentManager, built lazily by double-checked locking,
 * and applied once.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AddCustomDriveTypeActivity extends BaseActivity implements GeneratedComponentManager<Object>  {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;


  Hilt_AddCustomDriveTypeActivity() {
    setupInjection();
  }

  /**
   * The first null check skips the lock once the manager exists; the second stops two threads that
   * both saw null from creating two managers.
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
  /**
   * The flag is set before injecting, so a re-entrant call made during inject does nothing.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // Hands this activity to the generated component for field injection
      ((AddCustomDriveTypeActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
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

  /**
   * Overridable hook; the default builds one manager bound to this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
