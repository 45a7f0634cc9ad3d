/*
 * Hilt base for LoginActivity, itself extending BaseActivity. A context-available listener added
 * in the constructor performs field injection one time. It uses the component from an
 * ActivityComponentManager that is created on first request and cached, and the default view model
 * factory is swapped for Hilt's.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LoginActivity extends BaseActivity implements GeneratedComponentManager<Object>  {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;


  /**
   * Only registers the listener; nothing is injected while the constructor runs, because the
   * activity is not yet attached to its application.
   */
  Hilt_LoginActivity() {
    setupInjection();
  }

  /**
   * Returns the same manager on every call; the lock is taken only while the field is still null.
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
      ((LoginActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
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
   * Protected so it can be overridden; the default binds the manager to this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
