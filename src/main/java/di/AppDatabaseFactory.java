/*
 * Static hook for the log database; each call has the module build a new Room instance.
 */
package di;

import android.content.Context;
import sk.valretix.tssmonitoring.utils.AppDatabase;

/**
 * Hands DatabaseModule.provideAppDatabase to the component.
 */
public final class AppDatabaseFactory {

    public static AppDatabase provide(DatabaseModule module, Context context) {
        return module.provideAppDatabase(context);
    }
}
