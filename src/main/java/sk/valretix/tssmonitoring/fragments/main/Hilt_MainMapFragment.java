/*
 * Base class that connects MainMapFragment to Dagger Hilt. On attach it wraps the host context and
 * injects the fragment's fields once, by casting the fragment component to
 * MainMapFragment_GeneratedInjector. The component manager is created lazily with double-checked
 * locking. getContext and onGetLayoutInflater both hand out context wrappers tied to this
 * fragment, so inflated views and lookups resolve through the fragment's component. The default
 * ViewModel factory is also routed through Hilt, which lets ViewModels obtained from this fragment
 * be injected.
 */
package sk.valretix.tssmonitoring.fragments.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MainMapFragment extends Fragment implements GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;

    /**
     * Volatile so the unsynchronized first null check in getComponentManager sees a fully built
     * manager that another thread has published.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the inject call, so a second onAttach, for example after the fragment is
     * re-attached, does not inject the fields again.
     */
    private boolean injected = false;


    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    // Injects the fragment's members through the generated component, only once
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainMapFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);


        // The wrapper is built only once and keeps pointing at the first activity, so re-attaching
        // this instance to a different activity fails here instead of resolving through the old
        // one.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        ensureComponentContext();

        inject();
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);


        ensureComponentContext();


        inject();
    }

    @Override
    public Context getContext() {

        // While the fragment is detached and no wrapper exists, this returns null like
        // Fragment.getContext; once a wrapper is built it is returned from then on.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
