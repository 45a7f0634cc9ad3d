package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

/**
 * Holds the views of one center or group row (list_item_center). The indicator sits in a
 * LinearLayout, so its layout params take the margins that indent it.
 */
public final class CenterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind is the only way to get an instance, and every view in it has been found.
   */
  private CenterItemBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.name = name;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks to the shared throw below. Leaving the block without returning
    // always means a view was missing.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CenterItemBinding((LinearLayout) rootView, indicator, name);
    }
    // With both views missing, indicator is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
