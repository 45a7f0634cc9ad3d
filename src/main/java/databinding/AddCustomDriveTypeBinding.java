/*
 * Wraps the screen that adds a custom drive purpose: two buttons and two text inputs under a
 * LinearLayout. inflate reads activity_add_custom_drive_type, attaches the view only when asked,
 * and passes it to bind. bind checks add_button, back_button, description_input and name_input in
 * that order. On the first one that is missing it throws, with that id's resource name in the
 * message. Callers read the name and description straight from the public EditText fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

/**
 * Views of the screen that adds a custom drive purpose, rooted at a LinearLayout.
 */
public final class AddCustomDriveTypeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final EditText nameInput;

  private AddCustomDriveTypeBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull Button backButton, @NonNull EditText descriptionInput, @NonNull EditText nameInput) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.descriptionInput = descriptionInput;
    this.nameInput = nameInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCustomDriveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and no attaching, so the root is built without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCustomDriveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so the root
    // itself is what reaches bind.
    View root = inflater.inflate(R.layout.activity_add_custom_drive_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCustomDriveTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break skips the return and reaches the throw while id still names the view that could not
    // be found.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description_input;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // This runs only once all four views have been found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new AddCustomDriveTypeBinding((LinearLayout) rootView, addButton, backButton,
          descriptionInput, nameInput);
    }
    // getResourceName gives the readable form of the id that was last tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
