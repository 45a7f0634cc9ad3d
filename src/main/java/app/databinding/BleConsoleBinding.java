/*
 * Gives typed access to the views of the fragment_ble_console layout. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id and then either returns a binding
 * holding all of them or throws, naming the first id it could not find. The root ConstraintLayout
 * is also exposed as containerLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import sk.valretix.pmmonitoring.R;
import androidx.viewbinding.ViewBindings;

public final class BleConsoleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Guideline horizontalGdl1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ListView listViewLogs;

  private BleConsoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull Guideline horizontalGdl1,
      @NonNull ListView listView, @NonNull ListView listViewLogs) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.horizontalGdl1 = horizontalGdl1;
    this.listView = listView;
    this.listViewLogs = listViewLogs;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ble_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleConsoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is containerLayout, so both fields hold the same object; a root of any
      // other type fails here with a ClassCastException before any lookup.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.horizontal_gdl_1;
      Guideline horizontalGdl1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGdl1 == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_view_logs;
      ListView listViewLogs = ViewBindings.findChildViewById(rootView, id);
      if (listViewLogs == null) {
        break missingId;
      }

      return new BleConsoleBinding((ConstraintLayout) rootView, containerLayout, horizontalGdl1,
          listView, listViewLogs);
    }
    // For example, if list_view is found but list_view_logs is not, id still holds list_view_logs,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
