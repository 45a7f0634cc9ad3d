/*
 * Builds a Toast whose custom view is a TextView with white text on a coloured background, with an
 * optional sign before the text. error, success and warning each pass their own colour and sign to
 * the private make. The four-argument make hands its call on to error, so a call without a style
 * looks like an error.
 */
package toast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts coloured by their meaning: red for an error, green for success, amber for a warning. With
 * withIcon the text starts with a sign of that meaning.
 */
public class ToastMaker {

    public static Toast error(Context context, String message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon, Color.rgb(211, 47, 47), "✖ ");
    }

    public static Toast make(Context context, String message, int duration, boolean withIcon) {
        return error(context, message, duration, withIcon);
    }

    public static Toast success(Context context, String message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon, Color.rgb(56, 142, 60), "✔ ");
    }

    public static Toast warning(Context context, String message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon, Color.rgb(255, 160, 0), "! ");
    }

    private static Toast make(Context context, String message, int duration, boolean withIcon, int color, String icon) {
        TextView text = new TextView(context);
        text.setText(withIcon ? icon + message : message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(color);
        // Padding is 12 density-independent pixels converted to device pixels and truncated: at
        // density 2.0 that is 24, and at 1.5 it is 18.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(text);
        return toast;
    }
}
