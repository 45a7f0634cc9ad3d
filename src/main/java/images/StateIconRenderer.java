/*
 * render fetches an icon with Glide and tints a mutated copy with the given colour. On the UI
 * thread it passes the icon, the function id and the button index to the FunctionIconLoader, which
 * stores the icon and notifies its listener.
 */
package images;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import sk.valretix.tssmonitoring.model.Units.Function;

/**
 * Loads a state's icon, tints it with the state's colour (hex without "#") and hands it to the
 * loader for the function's button.
 */
public class StateIconRenderer {

    private final FunctionIconLoader loader;

    private final Activity activity;

    public StateIconRenderer(FunctionIconLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    public void render(Context context, String iconUrl, String hexColor, Function function, int index) {
        Glide.with(context).load(Uri.parse(iconUrl)).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // mutate keeps the tint from spreading to other drawables that share this one's
                // constant state.
                Drawable icon = resource.mutate();
                // The colour must be six or eight hex digits without #, e.g. FF8800 becomes
                // #FF8800; anything else makes parseColor throw IllegalArgumentException.
                icon.setTint(Color.parseColor("#" + hexColor));
                activity.runOnUiThread(() -> loader.onIconLoaded(function.getFunctionId(), icon, index));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
