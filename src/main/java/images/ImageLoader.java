package images;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a function's or state's icon from its URL into a view.
 */
public class ImageLoader {

    public static void load(Activity activity, Uri uri, ImageView view) {
        Glide.with(activity).load(uri).into(view);
    }
}
