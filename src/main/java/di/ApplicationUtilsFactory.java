package di;

import adapters.FunctionAdapter;

/**
 * Hands ApplicationModule.provideApplicationUtils to the component.
 */
public final class ApplicationUtilsFactory {

    public static FunctionAdapter provide(ApplicationModule module) {
        return module.provideApplicationUtils();
    }
}
