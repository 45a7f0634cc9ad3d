/*
 * Binds a stop row whose root is a RelativeLayout, exposing a LinearLayout rowBg, a
 * ConstraintLayout rowFg, four text views for address, label, number and time, and several images.
 * Only bind is provided, so the row must be inflated elsewhere and passed in. bind finds ten
 * children by id in order and throws a NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

public final class StopRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the add_velmetro id; this is a ConstraintLayout container rather than a button.
   */
  @NonNull
  public final ConstraintLayout addVelmetro;

  @NonNull
  public final ImageView icon;

  /**
   * The layout ids are rowBG and rowFG in upper case, while the fields use rowBg and rowFg.
   */
  @NonNull
  public final LinearLayout rowBg;

  @NonNull
  public final ConstraintLayout rowFg;

  @NonNull
  public final TextView stopAddress;

  @NonNull
  public final ImageView stopVelmetro;

  /**
   * Distinct from icon: stopIcon comes from the stop_icon id, and icon from the plain icon id.
   */
  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final TextView stopLabel;

  @NonNull
  public final TextView stopNumber;

  @NonNull
  public final TextView stopTime;

  /**
   * Several parameters share a type, such as the three ImageViews and the four TextViews, so the
   * argument order at the call in bind must match exactly.
   */
  private StopRowBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout addVelmetro,
      @NonNull ImageView icon, @NonNull LinearLayout rowBg, @NonNull ConstraintLayout rowFg,
      @NonNull TextView stopAddress, @NonNull ImageView stopVelmetro, @NonNull ImageView stopIcon,
      @NonNull TextView stopLabel, @NonNull TextView stopNumber, @NonNull TextView stopTime) {
    this.rootView = rootView;
    this.addVelmetro = addVelmetro;
    this.icon = icon;
    this.rowBg = rowBg;
    this.rowFg = rowFg;
    this.stopAddress = stopAddress;
    this.stopVelmetro = stopVelmetro;
    this.stopIcon = stopIcon;
    this.stopLabel = stopLabel;
    this.stopNumber = stopNumber;
    this.stopTime = stopTime;
  }

  @NonNull
  public static StopRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_velmetro;
      ConstraintLayout addVelmetro = ViewBindings.findChildViewById(rootView, id);
      if (addVelmetro == null) {
        break missingId;
      }

      // The icon id is the same constant ArrowRowBinding looks up, but the search is limited to
      // this row's subtree.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rowBG;
      LinearLayout rowBg = ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

      id = R.id.rowFG;
      ConstraintLayout rowFg = ViewBindings.findChildViewById(rootView, id);
      if (rowFg == null) {
        break missingId;
      }

      id = R.id.stop_address;
      TextView stopAddress = ViewBindings.findChildViewById(rootView, id);
      if (stopAddress == null) {
        break missingId;
      }

      id = R.id.stop_velmetro;
      ImageView stopVelmetro = ViewBindings.findChildViewById(rootView, id);
      if (stopVelmetro == null) {
        break missingId;
      }

      id = R.id.stop_icon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.stop_label;
      TextView stopLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLabel == null) {
        break missingId;
      }

      id = R.id.stop_number;
      TextView stopNumber = ViewBindings.findChildViewById(rootView, id);
      if (stopNumber == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here after all ten lookups have passed.
      return new StopRowBinding((RelativeLayout) rootView, addVelmetro, icon, rowBg, rowFg,
          stopAddress, stopVelmetro, stopIcon, stopLabel, stopNumber, stopTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
