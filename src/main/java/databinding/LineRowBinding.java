/*
 * Wraps an inflated key and value row. bind finds the call icon, the key text, the value container
 * and the value text by id, in that order. It builds the binding only if all four exist; otherwise
 * it throws with the resource name of the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

/**
 * Holds the views of one key and value row (list_item_line), whose root is a LinearLayout.
 */
public final class LineRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the other fields, so a layout without call_button fails to bind.
   */
  @NonNull
  public final ImageView callButton;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final LinearLayout valueContainer;

  @NonNull
  public final TextView valueText;

  private LineRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView callButton,
      @NonNull TextView keyText, @NonNull LinearLayout valueContainer,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.keyText = keyText;
    this.valueContainer = valueContainer;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.call_button;
      // Checked first, so when several ids are absent the error names call_button.
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.key_text;
      TextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.value_container;
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class throws ClassCastException here.
      return new LineRowBinding((LinearLayout) rootView, callButton, keyText, valueContainer,
          valueText);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
