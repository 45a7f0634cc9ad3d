package images;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last icon drawn for each function, by function id, and tells the screen when one is
 * ready for the button at an index.
 */
public class FunctionIconLoader {

    public interface OnIconLoadedListener {
        void onIconLoaded(Drawable icon, int index);
    }

    private final Map<String, Drawable> icons = new HashMap<>();

    private OnIconLoadedListener listener;

    public Map<String, Drawable> getIcons() {
        return icons;
    }

    public void setOnIconLoadedListener(OnIconLoadedListener listener) {
        this.listener = listener;
    }

    void onIconLoaded(String functionId, Drawable icon, int index) {
        icons.put(functionId, icon);
        if (listener != null) {
            listener.onIconLoaded(icon, index);
        }
    }
}
