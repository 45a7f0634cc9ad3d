/*
 * Binds a unit list item whose ConstraintLayout root holds images, text views and a view with the
 * map id. bind resolves seven plain children and hands the map view to MapContainerBinding.bind,
 * keeping the nested binding as the map field. A missing id throws a NullPointerException naming
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

public final class UnitItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Holds the nested binding built from the view with the map id, not that view itself.
   */
  @NonNull
  public final MapContainerBinding map;

  @NonNull
  public final ImageView opened;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitInfo;

  private UnitItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView description, @NonNull ImageView image, @NonNull MapContainerBinding map,
      @NonNull ImageView opened, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView unitInfo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.description = description;
    this.image = image;
    this.map = map;
    this.opened = opened;
    this.time = time;
    this.title = title;
    this.unitInfo = unitInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.map;
      // Fetched as a plain View, since it is only handed on to MapContainerBinding.bind.
      View map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }
      // Runs before opened, time, title and unit_info are checked, so anything thrown by the
      // nested bind escapes uncaught and hides any of those later ids that are missing.
      MapContainerBinding binding_map = MapContainerBinding.bind(map);

      id = R.id.opened;
      ImageView opened = ViewBindings.findChildViewById(rootView, id);
      if (opened == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit_info;
      TextView unitInfo = ViewBindings.findChildViewById(rootView, id);
      if (unitInfo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a ConstraintLayout throws
      // ClassCastException once all lookups have passed.
      return new UnitItemBinding((ConstraintLayout) rootView, arrow, description, image,
          binding_map, opened, time, title, unitInfo);
    }
    // id is the lookup that failed here; failures inside the nested map binding never reach this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
