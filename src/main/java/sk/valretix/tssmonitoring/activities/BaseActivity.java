package sk.valretix.tssmonitoring.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import di.ApplicationModule;

/**
 * Base of the app's screens but the splash: the preferences, the screen's resources in the
 * language of the user's account, and whether the screen is the login and shows progress.
 */
public abstract class BaseActivity extends AppCompatActivity {

    SharedPreferences preferences;

    protected boolean loginRequired;

    protected boolean progressShown;

    /**
     * Runs before onCreate and before injection, so the language is read straight from
     * preferences; the injected field may still be null.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String language = base.getSharedPreferences(ApplicationModule.PREFERENCES, MODE_PRIVATE)
                .getString("sk.valretix.tssmonitoring.userLanguage", null);
        // With no stored language the context is kept and the device locale applies.
        if (language != null) {
            // Works on a copy so the base context's configuration object is left unchanged.
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    public void setLoginRequired(boolean required) {
        loginRequired = required;
    }

    public void setProgressShown(boolean shown) {
        progressShown = shown;
    }
}
