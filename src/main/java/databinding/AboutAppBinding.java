/*
 * Wraps the about screen. inflate reads activity_about_app, adds it to the parent only if asked,
 * and then calls bind. bind looks up four views in a fixed order: back, privacy policy, rate, then
 * version text. It throws on the first view that is missing, naming that id, so a screen with a
 * broken layout fails as soon as it is bound rather than when a field is used later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

/**
 * Views of the about screen, rooted at a LinearLayout; all four views are required.
 */
public final class AboutAppBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final TextView versionText;

  private AboutAppBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull Button privacyPolicyButton, @NonNull Button rateButton,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.rateButton = rateButton;
    this.versionText = versionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build the root's layout
    // params from it while still returning the root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break skips the return and goes to the throw while id still holds the failing lookup.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new AboutAppBinding((LinearLayout) rootView, backButton, privacyPolicyButton,
          rateButton, versionText);
    }
    // The numeric id is turned into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
