/*
 * Takes a row view that has already been inflated and collects five TextViews from it, so an
 * adapter can set a fueling's date, weekday, product, quantity and price directly. bind looks the
 * views up one by one and stops at the first id it cannot find. In that case it throws with the
 * readable name of that id. Otherwise it casts the root and returns one instance that holds all of
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

/**
 * Holds the views of one fueling row (list_item_velmetro), whose root is a LinearLayout.
 */
public final class FuelingItemBinding {
  /**
   * This is the same view that was passed to bind; getRoot hands it back so it can be used as the
   * row view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView weekday;

  private FuelingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView price, @NonNull TextView product, @NonNull TextView quantity,
      @NonNull TextView weekday) {
    this.rootView = rootView;
    this.date = date;
    this.price = price;
    this.product = product;
    this.quantity = quantity;
    this.weekday = weekday;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves this block and skips the return, so control reaches the throw while id still
    // holds the failing lookup.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new FuelingItemBinding((LinearLayout) rootView, date, price, product, quantity,
          weekday);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
