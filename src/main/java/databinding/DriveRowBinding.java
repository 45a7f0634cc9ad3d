/*
 * Wraps a row view that is already inflated. bind looks up thirteen views by id in a fixed order.
 * If all are found, it passes them and the root, cast to RelativeLayout, to the private
 * constructor; at the first missing id it throws instead. Every field is final and public, so a
 * caller fills the row by reading them straight off the returned object, and getRoot returns the
 * same view that was passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

/**
 * Holds the views of one drive row (list_item_drive), whose root is a RelativeLayout. The row also
 * carries rowFG, rowBG and edit_drive for the swipe helper, which finds them by id; they are not
 * bound here. It has no inflate method, so callers bind a view they already inflated.
 */
public final class DriveRowBinding {
  /**
   * Private and reachable only through getRoot; it is the very view given to bind, cast, not a new
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView consumption;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView driveTypeLabel;

  /**
   * Declared as plain View, so any widget class carrying this id passes the lookup, while the
   * typed fields need the matching widget class.
   */
  @NonNull
  public final View driverDivider;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView gpsIcon;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final LinearLayout startColumn;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView stopAddress;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * binding is null.
   */
  private DriveRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView consumption,
      @NonNull TextView distance, @NonNull TextView driveTypeLabel, @NonNull View driverDivider,
      @NonNull TextView driverName, @NonNull TextView duration, @NonNull TextView endTime,
      @NonNull ImageView gpsIcon, @NonNull LinearLayout rowLayout, @NonNull TextView startAddress,
      @NonNull LinearLayout startColumn, @NonNull TextView startTime,
      @NonNull TextView stopAddress) {
    this.rootView = rootView;
    this.consumption = consumption;
    this.distance = distance;
    this.driveTypeLabel = driveTypeLabel;
    this.driverDivider = driverDivider;
    this.driverName = driverName;
    this.duration = duration;
    this.endTime = endTime;
    this.gpsIcon = gpsIcon;
    this.rowLayout = rowLayout;
    this.startAddress = startAddress;
    this.startColumn = startColumn;
    this.startTime = startTime;
    this.stopAddress = stopAddress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from this labelled block skips the constructor call and lands on the error path with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.consumption;
      // The generic result is cast to TextView at this assignment, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      TextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      // Lookups run in this order, so if consumption and distance were both absent, the break at
      // the consumption check has already fired and only consumption is named.
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.drive_type_label;
      TextView driveTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (driveTypeLabel == null) {
        break missingId;
      }

      id = R.id.driver_divider;
      View driverDivider = ViewBindings.findChildViewById(rootView, id);
      if (driverDivider == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.gps_icon;
      ImageView gpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsIcon == null) {
        break missingId;
      }

      id = R.id.row_layout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.start_address;
      TextView startAddress = ViewBindings.findChildViewById(rootView, id);
      if (startAddress == null) {
        break missingId;
      }

      id = R.id.start_column;
      LinearLayout startColumn = ViewBindings.findChildViewById(rootView, id);
      if (startColumn == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stop_address;
      TextView stopAddress = ViewBindings.findChildViewById(rootView, id);
      if (stopAddress == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another class throws ClassCastException even
      // when every child view is present.
      return new DriveRowBinding((RelativeLayout) rootView, consumption, distance, driveTypeLabel,
          driverDivider, driverName, duration, endTime, gpsIcon, rowLayout, startAddress,
          startColumn, startTime, stopAddress);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message, and itself throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
