/*
 * Binds the activity_update layout: an icon, two text labels and two actions to update or not.
 * Both inflate overloads end in bind, which looks up five ids in order and throws, naming the
 * first one missing, so a returned binding always holds all five views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.valretix.pmmonitoring.R;
import androidx.viewbinding.ViewBindings;

public final class UpdateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconUpdate;

  @NonNull
  public final TextView labelUpdate1;

  @NonNull
  public final TextView labelUpdate2;

  /**
   * Bound as a TextView, not a Button, so it reacts to taps only when a click listener is set on
   * it.
   */
  @NonNull
  public final TextView notUpdateButton;

  @NonNull
  public final Button updateButton;

  private UpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconUpdate,
      @NonNull TextView labelUpdate1, @NonNull TextView labelUpdate2,
      @NonNull TextView notUpdateButton, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.iconUpdate = iconUpdate;
    this.labelUpdate1 = labelUpdate1;
    this.labelUpdate2 = labelUpdate2;
    this.notUpdateButton = notUpdateButton;
    this.updateButton = updateButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false takes layout params from parent without attaching; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The shared id variable is overwritten before each lookup, so at a break it names the first
    // missing view in the listed order.
    missingId: {
      id = R.id.icon_update;
      ImageView iconUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iconUpdate == null) {
        break missingId;
      }

      id = R.id.label_update_1;
      TextView labelUpdate1 = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate1 == null) {
        break missingId;
      }

      id = R.id.label_update_2;
      TextView labelUpdate2 = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate2 == null) {
        break missingId;
      }

      id = R.id.not_update_button;
      // If the layout uses a Button here, lookup still succeeds, since Button is a subclass of
      // TextView; a view of an unrelated class throws a ClassCastException.
      TextView notUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (notUpdateButton == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new UpdateBinding((ConstraintLayout) rootView, iconUpdate, labelUpdate1, labelUpdate2,
          notUpdateButton, updateButton);
    }
    // For example, a layout with both labels but no not_update_button reports not_update_button,
    // and update_button is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
