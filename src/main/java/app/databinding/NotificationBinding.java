/*
 * Binds the activity_notification layout: back and more controls, a title, a top shade image and a
 * FrameLayout container. The one-argument inflate delegates to the full version with no parent,
 * which calls bind. bind checks five ids in order and throws naming the first one absent.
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

import sk.valretix.pmmonitoring.R;
import androidx.viewbinding.ViewBindings;

public final class NotificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id back; moreButton comes from id more and titleText from id title.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView shadeTop;

  @NonNull
  public final TextView titleText;

  private NotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout frameLayout,
      @NonNull ImageView moreButton, @NonNull ImageView shadeTop, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.frameLayout = frameLayout;
    this.moreButton = moreButton;
    this.shadeTop = shadeTop;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root keeps
    // only the params it is later given when added to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows layout params from parent but defers attaching;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so at a break id names the view that was missing, and
    // later ids are never looked up.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no descendant has the id; a matching view of another
      // class throws a ClassCastException on assignment.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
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

      // The root cast runs only after all five views are found, so a non-ConstraintLayout root is
      // reported by a ClassCastException here.
      return new NotificationBinding((ConstraintLayout) rootView, backButton, frameLayout,
          moreButton, shadeTop, titleText);
    }
    // For example, a layout that has back and frame_layout but no more reports more in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
