/*
 * Holds typed references to a ConstraintLayout root and the two TextViews under ids day and
 * trace_count. bind is the only way to build one: it looks both children up under the given root
 * and either returns a filled binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import sk.valretix.pmmonitoring.R;

import androidx.viewbinding.ViewBindings;

public final class CalendarDayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView traceCount;

  private CalendarDayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull TextView traceCount) {
    this.rootView = rootView;
    this.day = day;
    this.traceCount = traceCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The first null lookup breaks out of this block, which skips the return and reaches the
    // throw. id still holds the failed lookup at that point.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.trace_count;
      TextView traceCount = ViewBindings.findChildViewById(rootView, id);
      if (traceCount == null) {
        break missingId;
      }

      return new CalendarDayBinding((ConstraintLayout) rootView, day, traceCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
