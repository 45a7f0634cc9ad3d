/*
 * Static hook for the application object; the module casts the given context, so it must be a
 * BaseApp.
 */
package di;

import android.content.Context;
import sk.valretix.tssmonitoring.BaseApp;

/**
 * Hands ApplicationModule.provideBaseApp to the component.
 */
public final class BaseAppFactory {

    public static BaseApp provide(ApplicationModule module, Context context) {
        return module.provideBaseApp(context);
    }
}
