package sk.valretix.tssmonitoring.activities;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Lazy component holder with one-time injection for DriveTypesActivity.
 */
abstract class DriveTypesActivityBase extends BaseActivity implements y7.b_2  {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;


  DriveTypesActivityBase() {
    setupInjection();
  }

  /**
   * Double-checked locking creates the manager once; volatile makes the published instance
   * visible.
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
    // Injection happens at most once per activity instance.
    if (!injected) {
      injected = true;
      // Hands this activity to the generated component for field injection
      ((DriveTypesActivityComponent) f()).injectDriveTypesActivity((DriveTypesActivity) y7.d_2.a(this));
    }
  }
  private void setupInjection() {
    // Registered in the constructor so fields are filled when the callback is invoked with a
    // Context.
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
