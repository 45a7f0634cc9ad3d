/*
 * Wraps the chooser screen: accept and back buttons, a ListView, and the TextView shown when the
 * list is empty. inflate reads activity_customer_list, adds it to the parent only on request, and
 * binds it. bind looks up accept_button, back_button, empty_view and list in that order and throws
 * on the first one that is missing. The root must be a LinearLayout, because bind casts to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

/**
 * Views of the center and group chooser, rooted at a LinearLayout; empty_view is the list's
 * empty view.
 */
public final class CustomerListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button backButton;

  /**
   * This is a plain TextView under the same root; bind only finds it and does not link it to the
   * list.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ListView list;

  private CustomerListBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull Button backButton, @NonNull TextView emptyView, @NonNull ListView list) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the addView below does the attaching,
    // so the root view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves this block before the return, so the code after it throws using the id of the
    // lookup that failed.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast runs only after all four lookups have succeeded.
      return new CustomerListBinding((LinearLayout) rootView, acceptButton, backButton, emptyView,
          list);
    }
    // The message names the id in "package:type/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
