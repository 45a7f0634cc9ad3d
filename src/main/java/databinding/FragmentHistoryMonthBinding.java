/*
 * Binds the fragment_history_month layout: a date TextView, a GridView, previous and next
 * ImageViews and one TextView per weekday. inflate builds the tree and passes its root to bind.
 * bind looks up each child by id in a set order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import sk.valretix.pmmonitoring.R;

public final class FragmentHistoryMonthBinding {
  /**
   * Root of the inflated tree. bind casts its argument to ConstraintLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final GridView calendarGrid;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  /**
   * Only bind calls this. The weekday parameters are in alphabetical order, not calendar order, so
   * arguments must be matched by name.
   */
  private FragmentHistoryMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarDateDisplay, @NonNull GridView calendarGrid,
      @NonNull ImageView calendarNextButton, @NonNull ImageView calendarPrevButton,
      @NonNull TextView friday, @NonNull TextView monday, @NonNull TextView saturday,
      @NonNull TextView sunday, @NonNull TextView thursday, @NonNull TextView tuesday,
      @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarGrid = calendarGrid;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.friday = friday;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself. When attaching
    // is requested, addView does it next, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every child is present. Lookups run from calendar_date_display to wednesday,
   * and the first absent one ends the search.
   */
  @NonNull
  public static FragmentHistoryMonthBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path below can report it.
    int id;
    missingId: {
      id = R.id.calendar_date_display;
      TextView calendarDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateDisplay == null) {
        break missingId;
      }

      id = R.id.calendar_grid;
      GridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.calendar_next_button;
      ImageView calendarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextButton == null) {
        break missingId;
      }

      id = R.id.calendar_prev_button;
      ImageView calendarPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarPrevButton == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // children were found.
      return new FragmentHistoryMonthBinding((ConstraintLayout) rootView, calendarDateDisplay,
          calendarGrid, calendarNextButton, calendarPrevButton, friday, monday, saturday, sunday,
          thursday, tuesday, wednesday);
    }
    // Reached only through a break. Example: if friday is found but monday is not, id equals
    // R.id.monday and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
