/*
 * Binds the activity_unit layout: a header with back and more controls, car name and SPZ texts,
 * Bluetooth and offline status icons, top and bottom shades, a FrameLayout container and a
 * material BottomNavigationView. Both inflate overloads end in bind, which checks ten ids in order
 * and throws, naming the first id not found, when any is missing. A binding therefore exists only
 * when every listed view is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sk.valretix.pmmonitoring.R;
import androidx.viewbinding.ViewBindings;

public final class UnitBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id back_button, while the notification and password layouts bind their back
   * control from id back.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * A material BottomNavigationView, so a layout that uses a plain view with this id fails the
   * cast in bind with a ClassCastException.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView btStatus;

  @NonNull
  public final TextView carName;

  /**
   * Filled from id car_SPZ, whose spelling keeps the upper case part.
   */
  @NonNull
  public final TextView carSPZ;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView offline;

  @NonNull
  public final ImageView shadeBottom;

  @NonNull
  public final ImageView shadeTop;

  private UnitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView btStatus,
      @NonNull TextView carName, @NonNull TextView carSPZ, @NonNull FrameLayout frameLayout,
      @NonNull ImageView moreButton, @NonNull ImageView offline, @NonNull ImageView shadeBottom,
      @NonNull ImageView shadeTop) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomNavigation = bottomNavigation;
    this.btStatus = btStatus;
    this.carName = carName;
    this.carSPZ = carSPZ;
    this.frameLayout = frameLayout;
    this.moreButton = moreButton;
    this.offline = offline;
    this.shadeBottom = shadeBottom;
    this.shadeTop = shadeTop;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false takes layout params from parent but defers attaching;
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored in the shared variable before its lookup, so a break leaves it naming the
    // missing view; views after it are never looked up.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns null when no descendant of rootView has the id; a view with the
      // id but a different class throws a ClassCastException on assignment.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bt_status;
      ImageView btStatus = ViewBindings.findChildViewById(rootView, id);
      if (btStatus == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_SPZ;
      TextView carSPZ = ViewBindings.findChildViewById(rootView, id);
      if (carSPZ == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.offline;
      ImageView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.shade_bottom;
      ImageView shadeBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadeBottom == null) {
        break missingId;
      }

      id = R.id.shade_top;
      ImageView shadeTop = ViewBindings.findChildViewById(rootView, id);
      if (shadeTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all ten lookups succeed.
      return new UnitBinding((ConstraintLayout) rootView, backButton, bottomNavigation, btStatus,
          carName, carSPZ, frameLayout, moreButton, offline, shadeBottom, shadeTop);
    }
    // For example, if offline is absent but every earlier id is found, the message names offline
    // and shade_bottom is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
