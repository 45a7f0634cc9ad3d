package di;

import android.content.Context;
import android.content.SharedPreferences;

import adapters.FunctionAdapter;
import sk.valretix.tssmonitoring.BaseApp;

/**
 * The app's preferences file, the application object and the function list adapter.
 */
public class ApplicationModule {

    /** The preferences file that holds the token, the login, the user and the caches. */
    public static final String PREFERENCES = "sk.valretix.tssmonitoring";

    public SharedPreferences provideSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public BaseApp provideBaseApp(Context context) {
        // The context passed must be the BaseApp itself; an activity context throws
        // ClassCastException here.
        return (BaseApp) context;
    }

    public FunctionAdapter provideFunctionAdapter() {
        // Returns a new adapter on every call.
        return new FunctionAdapter();
    }
}
