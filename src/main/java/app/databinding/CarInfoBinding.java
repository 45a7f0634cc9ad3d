/*
 * Holds typed references to thirteen child views of a car information layout, built only from an
 * existing view through bind, since there is no inflate here. bind checks each id in a fixed order
 * and throws on the first one absent, so a binding exists only when every view was found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import sk.valretix.pmmonitoring.R;
import androidx.viewbinding.ViewBindings;

public final class CarInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id SPZ; several fields add a suffix to their id, such as driverText
   * from driver and speedText from speed.
   */
  @NonNull
  public final TextView SPZText;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView driverText;

  @NonNull
  public final TextView fuelText;

  /**
   * A ConstraintLayout Guideline is a positioning helper with no visible content, but it is still
   * required: without it bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageBt;

  @NonNull
  public final ImageView imageDriver;

  @NonNull
  public final ImageView imageFuel;

  @NonNull
  public final ImageView imageRoad;

  @NonNull
  public final ImageView imageSpeed;

  @NonNull
  public final TextView roadText;

  @NonNull
  public final TextView speedText;

  private CarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView SPZText,
      @NonNull ImageView carIcon, @NonNull TextView carName, @NonNull TextView driverText,
      @NonNull TextView fuelText, @NonNull Guideline guideline, @NonNull ImageView imageBt,
      @NonNull ImageView imageDriver, @NonNull ImageView imageFuel, @NonNull ImageView imageRoad,
      @NonNull ImageView imageSpeed, @NonNull TextView roadText, @NonNull TextView speedText) {
    this.rootView = rootView;
    this.SPZText = SPZText;
    this.carIcon = carIcon;
    this.carName = carName;
    this.driverText = driverText;
    this.fuelText = fuelText;
    this.guideline = guideline;
    this.imageBt = imageBt;
    this.imageDriver = imageDriver;
    this.imageFuel = imageFuel;
    this.imageRoad = imageRoad;
    this.imageSpeed = imageSpeed;
    this.roadText = roadText;
    this.speedText = speedText;
  }

  @NonNull
  public static CarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the listed order and share one id variable, so the thrown message always
    // names the earliest missing view, even when later ones are also absent.
    missingId: {
      id = R.id.SPZ;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; if a view has the id but a different class, the assignment throws a ClassCastException
      // instead.
      TextView SPZText = ViewBindings.findChildViewById(rootView, id);
      if (SPZText == null) {
        break missingId;
      }

      id = R.id.car_icon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.driver;
      TextView driverText = ViewBindings.findChildViewById(rootView, id);
      if (driverText == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuelText = ViewBindings.findChildViewById(rootView, id);
      if (fuelText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_bt;
      ImageView imageBt = ViewBindings.findChildViewById(rootView, id);
      if (imageBt == null) {
        break missingId;
      }

      id = R.id.image_driver;
      ImageView imageDriver = ViewBindings.findChildViewById(rootView, id);
      if (imageDriver == null) {
        break missingId;
      }

      id = R.id.image_fuel;
      ImageView imageFuel = ViewBindings.findChildViewById(rootView, id);
      if (imageFuel == null) {
        break missingId;
      }

      id = R.id.image_road;
      ImageView imageRoad = ViewBindings.findChildViewById(rootView, id);
      if (imageRoad == null) {
        break missingId;
      }

      id = R.id.image_speed;
      ImageView imageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeed == null) {
        break missingId;
      }

      id = R.id.road;
      TextView roadText = ViewBindings.findChildViewById(rootView, id);
      if (roadText == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout still gets the missing-view check first.
      return new CarInfoBinding((ConstraintLayout) rootView, SPZText, carIcon, carName, driverText,
          fuelText, guideline, imageBt, imageDriver, imageFuel, imageRoad, imageSpeed, roadText,
          speedText);
    }
    // The resource name of the last id assigned is used, e.g. if image_fuel is missing the message
    // names image_fuel and no later id is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
