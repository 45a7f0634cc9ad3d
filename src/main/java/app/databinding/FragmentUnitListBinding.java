/*
 * Gives typed access to a LinearLayout root holding a TextView, a ListView, a LinearLayout and an
 * EditText, found under the ids empty, list_view, search_bar and search_text. An instance comes
 * from inflate, which inflates fragment_unit_list and delegates, or from bind. bind checks the
 * four ids in that order and throws on the first one missing. Otherwise it passes the views to the
 * constructor, which stores them as emptyView, unitList, searchBar and searchField.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.valretix.pmmonitoring.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUnitListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ListView unitList;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchField;

  /**
   * Parameters are positional and renamed on assignment, so map fields back to layout ids through
   * this list: empty, listView and searchText become emptyView, unitList and searchField.
   */
  private FragmentUnitListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ListView listView, @NonNull LinearLayout searchBar, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.emptyView = empty;
    this.unitList = listView;
    this.searchBar = searchBar;
    this.searchField = searchText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself. If attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_unit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentUnitListBinding((LinearLayout) rootView, empty, listView, searchBar,
          searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
