package di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands ApplicationModule.provideSharedPreferences to the component.
 */
public final class SharedPreferencesFactory {

    public static SharedPreferences provide(ApplicationModule module, Context context) {
        return module.provideSharedPreferences(context);
    }
}
