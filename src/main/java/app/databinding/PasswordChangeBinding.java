/*
 * Binds the activity_password_change layout: a back control, a title, a top shade, an info label,
 * two password fields and a change button. inflate builds the tree, either directly or with no
 * parent through the short overload, and passes it to bind. bind checks seven ids in order and
 * throws with the resource name of the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.valretix.pmmonitoring.R;
import androidx.viewbinding.ViewBindings;

public final class PasswordChangeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button changeButton;

  /**
   * Filled from id confirm_password, and newPasswordInput from id new_password; the fields only
   * hold the two EditTexts.
   */
  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final ImageView shadeTop;

  @NonNull
  public final TextView titleText;

  private PasswordChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Button changeButton,
      @NonNull EditText confirmPasswordInput, @NonNull TextView infoLabel,
      @NonNull EditText newPasswordInput, @NonNull ImageView shadeTop, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changeButton = changeButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.infoLabel = infoLabel;
    this.newPasswordInput = newPasswordInput;
    this.shadeTop = shadeTop;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from parent without attaching; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is overwritten before every lookup, so at a break it holds the first id, in
    // this order, whose view was absent.
    missingId: {
      id = R.id.back;
      // findChildViewById searches only beneath rootView, so ids shared with other layouts, such
      // as back, shade_top and title, resolve to this layout's own views.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_button;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      // A view with this id that is not an EditText throws a ClassCastException here rather than
      // being reported as missing.
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.info_label;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.shade_top;
      ImageView shadeTop = ViewBindings.findChildViewById(rootView, id);
      if (shadeTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only after all seven lookups
      // succeed.
      return new PasswordChangeBinding((ConstraintLayout) rootView, backButton, changeButton,
          confirmPasswordInput, infoLabel, newPasswordInput, shadeTop, titleText);
    }
    // For example, a layout lacking new_password but containing every earlier id reports
    // new_password, and shade_top and title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
