/*
 * Base for NotificationActivity that sets up one-time member injection for the activity. The
 * constructor adds a context listener whose inject call runs only while the injected flag is
 * false. That call obtains the component from getComponentManager. The manager is created lazily
 * with double-checked locking on componentLock. It then passes the activity to
 * NotificationActivity_GeneratedInjector.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_NotificationActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();

    private volatile ActivityComponentManager
        componentManager;

    private boolean injected = false;

    Hilt_NotificationActivity() {
        setupInjection();
    }

    public final ActivityComponentManager
    getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-tested under componentLock so that concurrent first calls build a single
                // manager; the volatile field makes it visible to all threads.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager
    createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NotificationActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    // Injects the members once the context becomes available.
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns a factory that lets the activity's component supply view models, falling back to
        // the superclass default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
