/*
 * Binds the fragment_history layout, whose root is a LinearLayout, exposing nine child views: a
 * date display between previous and next controls, a RecyclerView list, and a summary area with an
 * icon, a total and a consumption value. inflate creates the tree and calls bind, which checks
 * each id in order and throws with the first missing one. Field names often differ from the ids:
 * the constructor takes parameters named after the ids and stores them under the renamed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sk.valretix.pmmonitoring.R;
import androidx.viewbinding.ViewBindings;

public final class HistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consumptionText;

  @NonNull
  public final TextView dateDisplay;

  /**
   * nextButton and prevButton are LinearLayouts rather than buttons, so they react to taps only
   * when a click listener is set on them.
   */
  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final LinearLayout prevButton;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ImageView summaryIcon;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView totalLabel;

  /**
   * Parameters follow the ids and fields do not, e.g. parameter historyNextButton from id
   * history_next_button is stored in nextButton, and list is stored in recyclerList; the argument
   * order must match this signature.
   */
  private HistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView consumption,
      @NonNull TextView historyDateDisplay, @NonNull LinearLayout historyNextButton,
      @NonNull LinearLayout historyPrevButton, @NonNull RecyclerView list,
      @NonNull ConstraintLayout summary, @NonNull ImageView summaryIcon, @NonNull TextView total,
      @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.consumptionText = consumption;
    this.dateDisplay = historyDateDisplay;
    this.nextButton = historyNextButton;
    this.prevButton = historyPrevButton;
    this.recyclerList = list;
    this.summaryLayout = summary;
    this.summaryIcon = summaryIcon;
    this.totalText = total;
    this.totalLabel = totalLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false takes layout params from parent without attaching it; parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The single id variable is overwritten before each lookup, so leaving the block reports the
    // first id found missing, in the order listed.
    missingId: {
      id = R.id.consumption;
      // findChildViewById searches the root's descendants; a view with the id but a different
      // class throws a ClassCastException rather than returning null.
      TextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.history_date_display;
      TextView historyDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (historyDateDisplay == null) {
        break missingId;
      }

      id = R.id.history_next_button;
      LinearLayout historyNextButton = ViewBindings.findChildViewById(rootView, id);
      if (historyNextButton == null) {
        break missingId;
      }

      id = R.id.history_prev_button;
      LinearLayout historyPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (historyPrevButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.summary;
      ConstraintLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_icon;
      ImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is reached only after all nine lookups succeed.
      return new HistoryBinding((LinearLayout) rootView, consumption, historyDateDisplay,
          historyNextButton, historyPrevButton, list, summary, summaryIcon, total, totalLabel);
    }
    // For example, if summary exists but summary_icon does not, id is summary_icon at the break
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
