package sk.valretix.tssmonitoring.activities;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Lazy component holder with one-time injection for AddCustomDriveTypeActivity.
 */
abstract class AddCustomDriveTypeActivityBase extends BaseActivity implements y7.b_2  {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;


  AddCustomDriveTypeActivityBase() {
    setupInjection();
  }

  /**
   * Double-checked locking ensures a single manager; the volatile read avoids locking after the
   * first call.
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
    // Guard stops a second injection on repeated callbacks.
    if (!injected) {
      injected = true;
      // Hands this activity to the generated component for field injection
      ((AddCustomDriveTypeActivityComponent) f()).injectAddCustomDriveTypeActivity((AddCustomDriveTypeActivity) y7.d_2.a(this));
    }
  }
  private void setupInjection() {
    // Registered at construction so injection happens as soon as the callback receives a Context.
    F(new a.b_2() {
      @Override
      public void a(Context context) {
       injectActivity();
      }
    });
  }

  @Override
  public final Object f() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory m() {
    return w7.a_2.a(
        this,
        super.m());
  }
}
