/*
 * Static hook for the function list adapter; every call yields a fresh FunctionAdapter.
 */
package di;

import adapters.FunctionAdapter;

/**
 * Hands ApplicationModule.provideFunctionAdapter to the component.
 */
public final class FunctionAdapterFactory {

    public static FunctionAdapter provide(ApplicationModule module) {
        return module.provideFunctionAdapter();
    }
}
