/*
 * Sits between Fragment and VelmetroFragment and injects that fragment's dependencies at attach
 * time. Both onAttach overloads wrap the host Context for the component and then call inject,
 * which takes the generated component from the lazily built FragmentComponentManager and hands it
 * the fragment cast to its concrete type. That kept wrapper is what getContext returns, and the
 * layout inflater is built from a wrapper of the same kind, so views inflated by the subclass see
 * the component-aware context.
 */
package app.velmetro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Abstract base class for member-injected Fragments. Do not use directly. */

abstract class Hilt_VelmetroFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    // Holds the Fragment's base Context wrapped for the component.
    private ContextWrapper componentContext;
    /**
     * Needed for the double-checked lock: readers that skip the synchronized block still see a
     * completely built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Turned on before injection, so a repeated attach of the same instance does not inject twice.
     */
    private boolean injected = false;

    /**
     * Lazily creates {@link #componentContext} from the Context found at {@link super#getContext()}.
     */
    private ContextWrapper ensureComponentContext(){
        if(componentContext==null)
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        return componentContext;
    }

    /** Inflate the proper Layout Inflater, from the component context. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh component wrapper is placed around the framework's inflater on each call;
        // componentContext is not reused.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /** Returns the component manager for this. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check under the lock leaves exactly one manager when two threads
                // arrive together.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Injects the dependencies once; called at the end of onAttach. */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to this fragment's generated injector interface; a mismatched
            // component fails here with ClassCastException.
            VelmetroFragment_GeneratedInjector velmetroFragmentInjector = (VelmetroFragment_GeneratedInjector) generatedComponent();
            VelmetroFragment velmetroFragment = (VelmetroFragment) UnsafeCasts.unsafeCast(this);
            velmetroFragmentInjector.inject(velmetroFragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After the first attach, only the Activity behind the existing wrapper may attach again;
        // another Activity fails this check.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        // Returns null only if there is no host context and no wrapper yet; once made, the wrapper
        // is returned even after the host context is null.
        return super.getContext()==null && componentContext ==null ? null: ensureComponentContext();
    }

    /** Creates the component manager. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Returns the generated component. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models use Hilt's fragment factory by default, which gets the Fragment's own
        // factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
