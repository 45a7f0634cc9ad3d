package sk.valretix.tssmonitoring.activities;

import android.content.Context;

/**
 * Hilt base for PasswordChangeActivity. The component manager is created lazily, and members are
 * injected once the context becomes available.
 */
abstract class PasswordChangeHiltBase extends BaseActivity implements y7.b_2 {
    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.a_2
        componentManager;

    private boolean injected = false;

    PasswordChangeHiltBase() {
        setupInjection();
    }

    public final dagger.hilt.android.internal.managers.a_2
    getComponentManager() {
        // Double-checked locking relies on the volatile field so that only one manager is ever
        // created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2
    createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        // The flag makes injection run once, even if the context callback fires again.
        if (!injected) {
            injected = true;
            ((PasswordChangeActivityComponent) f()).injectPasswordChangeActivity((PasswordChangeActivity) y7.d_2.a(this));
        }
    }

    // Injects the members once the context becomes available.
    private void setupInjection() {
        F(new a.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public androidx.lifecycle.g0_2.b_2
    m() {
        return w7.a_2.a(this, super.m());
    }
}
