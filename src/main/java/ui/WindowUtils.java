package ui;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Lays the splash screen over the whole window, status bar included.
 */
public class WindowUtils {

    public static void initialize(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
