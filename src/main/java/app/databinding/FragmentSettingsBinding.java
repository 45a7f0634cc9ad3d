/*
 * Gives typed access to the fifty-two child views of layout fragment_settings, whose root is a
 * ScrollView. These include a button, date and time texts, a RecyclerView and a row of first_*
 * texts, and the price, quantity, tacho and motohours inputs, each with its check box and Group.
 * Callers get an instance from inflate, which inflates the layout and then delegates to bind, or
 * from bind on an existing root. bind resolves the children by id in a fixed order and passes them
 * by position to the private constructor, which stores many of them under field names that differ
 * from their ids. One missing child aborts the whole bind with an exception naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import sk.valretix.pmmonitoring.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the Button found under id add_button. The field name and the id differ, so search for
   * add_button when changing the layout.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView allFuelings;

  /**
   * The ConstraintLayout found under id all_fuelings_button.
   */
  @NonNull
  public final ConstraintLayout historyButton;

  @NonNull
  public final ImageView allFuelingsNext;

  @NonNull
  public final TextView dateDivider;

  /**
   * Filled from the view with the camelCase id dateSelector. timeText below comes from
   * timeSelector in the same way.
   */
  @NonNull
  public final TextView dateText;

  /**
   * lastVelmetroDate, Day, Product, Price and Quantity come from the ids first_date, first_day,
   * first_fuel, first_price and first_quantity, in that order.
   */
  @NonNull
  public final TextView lastVelmetroDate;

  @NonNull
  public final TextView lastVelmetroDay;

  @NonNull
  public final TextView lastVelmetroProduct;

  @NonNull
  public final TextView lastVelmetroPrice;

  @NonNull
  public final TextView lastVelmetroQuantity;

  @NonNull
  public final TextView firstSeparator;

  /**
   * Found under id fuel.
   */
  @NonNull
  public final TextView productButton;

  @NonNull
  public final TextView fuelTitle;

  /**
   * Found under id fueling_group. As a ConstraintLayout Group, setting its visibility also sets
   * the visibility of the views it references, unlike the plain container views here.
   */
  @NonNull
  public final Group velmetroLayout;

  /**
   * Found under id fueling_use.
   */
  @NonNull
  public final CheckBox velmetroCheck;

  /**
   * Found under id fuelings_latest.
   */
  @NonNull
  public final ConstraintLayout lastVelmetroLayout;

  /**
   * Found under id fuelings_list. Only the RecyclerView is held here; no adapter or layout manager
   * is attached by this class.
   */
  @NonNull
  public final RecyclerView velmetroList;

  @NonNull
  public final TextView velmetroLabel;

  /**
   * specialOptionRow and specialOptionCheck come from the ids full_title and full_use.
   */
  @NonNull
  public final TextView specialOptionRow;

  @NonNull
  public final CheckBox specialOptionCheck;

  @NonNull
  public final ImageView iconDate;

  /**
   * motohoursInput, motohoursRow, motohoursCheck and motohoursLayout come from
   * motohours_correction, motohours_correction_title, motohours_correction_use and
   * motohours_group. The H and State texts keep their id names.
   */
  @NonNull
  public final EditText motohoursInput;

  @NonNull
  public final TextView motohoursCorrectionH;

  @NonNull
  public final TextView motohoursCorrectionState;

  @NonNull
  public final TextView motohoursRow;

  @NonNull
  public final CheckBox motohoursCheck;

  @NonNull
  public final Group motohoursLayout;

  @NonNull
  public final TextView previousTitle;

  /**
   * priceInput and currencyButton come from the ids price and price_shortcut. quantityInput and
   * quantityUnitButton below come from quantity and quantity_shortcut.
   */
  @NonNull
  public final EditText priceInput;

  @NonNull
  public final TextView currencyButton;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final TextView quantityUnitButton;

  @NonNull
  public final TextView quantityTitle;

  /**
   * As with the motohours block, tachoInput, tachoRow, tachoCheck and tachoLayout come from
   * tacho_correction, tacho_correction_title, tacho_correction_use and tacho_group.
   */
  @NonNull
  public final EditText tachoInput;

  @NonNull
  public final TextView tachoCorrectionKm;

  @NonNull
  public final TextView tachoCorrectionState;

  @NonNull
  public final TextView tachoRow;

  @NonNull
  public final CheckBox tachoCheck;

  @NonNull
  public final Group tachoLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Ten divider ImageViews from the ids v_divider_1 to v_divider_10. Each one must be present in
   * the layout for bind to succeed.
   */
  @NonNull
  public final ImageView vDivider1;

  @NonNull
  public final ImageView vDivider10;

  @NonNull
  public final ImageView vDivider2;

  @NonNull
  public final ImageView vDivider3;

  @NonNull
  public final ImageView vDivider4;

  @NonNull
  public final ImageView vDivider5;

  @NonNull
  public final ImageView vDivider6;

  @NonNull
  public final ImageView vDivider7;

  @NonNull
  public final ImageView vDivider8;

  @NonNull
  public final ImageView vDivider9;

  /**
   * Parameters keep their id-derived names and are copied into differently named fields, for
   * example addButton into submitButton and fuel into productButton. They are matched purely by
   * position, so the argument list in bind must follow this order exactly. Swapping two views of
   * the same type, such as price and quantity, still compiles but wires each field to the other
   * widget.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull Button addButton,
      @NonNull TextView allFuelings, @NonNull ConstraintLayout allFuelingsButton,
      @NonNull ImageView allFuelingsNext, @NonNull TextView dateDivider,
      @NonNull TextView dateSelector, @NonNull TextView firstDate, @NonNull TextView firstDay,
      @NonNull TextView firstFuel, @NonNull TextView firstPrice, @NonNull TextView firstQuantity,
      @NonNull TextView firstSeparator, @NonNull TextView fuel, @NonNull TextView fuelTitle,
      @NonNull Group fuelingGroup, @NonNull CheckBox fuelingUse,
      @NonNull ConstraintLayout fuelingsLatest, @NonNull RecyclerView fuelingsList,
      @NonNull TextView velmetroLabel, @NonNull TextView fullTitle, @NonNull CheckBox fullUse,
      @NonNull ImageView iconDate, @NonNull EditText motohoursCorrection,
      @NonNull TextView motohoursCorrectionH, @NonNull TextView motohoursCorrectionState,
      @NonNull TextView motohoursCorrectionTitle, @NonNull CheckBox motohoursCorrectionUse,
      @NonNull Group motohoursGroup, @NonNull TextView previousTitle, @NonNull EditText price,
      @NonNull TextView priceShortcut, @NonNull TextView priceTitle, @NonNull EditText quantity,
      @NonNull TextView quantityShortcut, @NonNull TextView quantityTitle,
      @NonNull EditText tachoCorrection, @NonNull TextView tachoCorrectionKm,
      @NonNull TextView tachoCorrectionState, @NonNull TextView tachoCorrectionTitle,
      @NonNull CheckBox tachoCorrectionUse, @NonNull Group tachoGroup,
      @NonNull TextView timeSelector, @NonNull ImageView vDivider1, @NonNull ImageView vDivider10,
      @NonNull ImageView vDivider2, @NonNull ImageView vDivider3, @NonNull ImageView vDivider4,
      @NonNull ImageView vDivider5, @NonNull ImageView vDivider6, @NonNull ImageView vDivider7,
      @NonNull ImageView vDivider8, @NonNull ImageView vDivider9) {
    // Assignments follow the parameter order. Fields that share their parameter's name are copied
    // straight across.
    this.rootView = rootView;
    this.submitButton = addButton;
    this.allFuelings = allFuelings;
    this.historyButton = allFuelingsButton;
    this.allFuelingsNext = allFuelingsNext;
    this.dateDivider = dateDivider;
    this.dateText = dateSelector;
    this.lastVelmetroDate = firstDate;
    this.lastVelmetroDay = firstDay;
    this.lastVelmetroProduct = firstFuel;
    this.lastVelmetroPrice = firstPrice;
    this.lastVelmetroQuantity = firstQuantity;
    this.firstSeparator = firstSeparator;
    this.productButton = fuel;
    this.fuelTitle = fuelTitle;
    this.velmetroLayout = fuelingGroup;
    this.velmetroCheck = fuelingUse;
    this.lastVelmetroLayout = fuelingsLatest;
    this.velmetroList = fuelingsList;
    this.velmetroLabel = velmetroLabel;
    this.specialOptionRow = fullTitle;
    this.specialOptionCheck = fullUse;
    this.iconDate = iconDate;
    this.motohoursInput = motohoursCorrection;
    this.motohoursCorrectionH = motohoursCorrectionH;
    this.motohoursCorrectionState = motohoursCorrectionState;
    this.motohoursRow = motohoursCorrectionTitle;
    this.motohoursCheck = motohoursCorrectionUse;
    this.motohoursLayout = motohoursGroup;
    this.previousTitle = previousTitle;
    this.priceInput = price;
    this.currencyButton = priceShortcut;
    this.priceTitle = priceTitle;
    this.quantityInput = quantity;
    this.quantityUnitButton = quantityShortcut;
    this.quantityTitle = quantityTitle;
    this.tachoInput = tachoCorrection;
    this.tachoCorrectionKm = tachoCorrectionKm;
    this.tachoCorrectionState = tachoCorrectionState;
    this.tachoRow = tachoCorrectionTitle;
    this.tachoCheck = tachoCorrectionUse;
    this.tachoLayout = tachoGroup;
    this.timeText = timeSelector;
    this.vDivider1 = vDivider1;
    this.vDivider10 = vDivider10;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
    this.vDivider5 = vDivider5;
    this.vDivider6 = vDivider6;
    this.vDivider7 = vDivider7;
    this.vDivider8 = vDivider8;
    this.vDivider9 = vDivider9;
  }

  /**
   * Returns the ScrollView root that bind was given. After inflate, this is the view that inflate
   * created.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_settings and binds it in one step. When attachToParent is true, parent must
   * be non-null because it is dereferenced to add the root. When it is false, parent may be null
   * and the root is returned unattached inside the binding.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, and bind needs that root
    // both to find the children and to cast it to ScrollView. parent is still passed so that the
    // root gets layout params built from it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // addView appends the bound root as parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree for each required child by id, one after another. The first lookup
   * that returns null ends the search, so no later ids are checked and the exception names only
   * that id. For example, a layout missing both price and tacho_group reports price.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // id is declared outside the block so its last value survives the break and reaches the error
    // path. The block is left only by the return or by a break.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.all_fuelings;
      TextView allFuelings = ViewBindings.findChildViewById(rootView, id);
      if (allFuelings == null) {
        break missingId;
      }

      id = R.id.all_fuelings_button;
      ConstraintLayout allFuelingsButton = ViewBindings.findChildViewById(rootView, id);
      if (allFuelingsButton == null) {
        break missingId;
      }

      id = R.id.all_fuelings_next;
      ImageView allFuelingsNext = ViewBindings.findChildViewById(rootView, id);
      if (allFuelingsNext == null) {
        break missingId;
      }

      id = R.id.date_divider;
      TextView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      // dateSelector and timeSelector are the only camelCase ids here. R fields mirror the layout
      // ids exactly, so renaming one in the layout breaks this line until it is renamed here too.
      id = R.id.dateSelector;
      TextView dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.first_date;
      TextView firstDate = ViewBindings.findChildViewById(rootView, id);
      if (firstDate == null) {
        break missingId;
      }

      id = R.id.first_day;
      TextView firstDay = ViewBindings.findChildViewById(rootView, id);
      if (firstDay == null) {
        break missingId;
      }

      id = R.id.first_fuel;
      TextView firstFuel = ViewBindings.findChildViewById(rootView, id);
      if (firstFuel == null) {
        break missingId;
      }

      id = R.id.first_price;
      TextView firstPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.first_quantity;
      TextView firstQuantity = ViewBindings.findChildViewById(rootView, id);
      if (firstQuantity == null) {
        break missingId;
      }

      id = R.id.first_separator;
      TextView firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.fuel_title;
      TextView fuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fuelTitle == null) {
        break missingId;
      }

      id = R.id.fueling_group;
      // A Group is itself a View, so findChildViewById finds it like any other widget. The lookup
      // succeeds only if a Group with this id is in the hierarchy.
      Group fuelingGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelingGroup == null) {
        break missingId;
      }

      id = R.id.fueling_use;
      CheckBox fuelingUse = ViewBindings.findChildViewById(rootView, id);
      if (fuelingUse == null) {
        break missingId;
      }

      id = R.id.fuelings_latest;
      ConstraintLayout fuelingsLatest = ViewBindings.findChildViewById(rootView, id);
      if (fuelingsLatest == null) {
        break missingId;
      }

      id = R.id.fuelings_list;
      RecyclerView fuelingsList = ViewBindings.findChildViewById(rootView, id);
      if (fuelingsList == null) {
        break missingId;
      }

      id = R.id.velmetro_label;
      TextView velmetroLabel = ViewBindings.findChildViewById(rootView, id);
      if (velmetroLabel == null) {
        break missingId;
      }

      id = R.id.full_title;
      TextView fullTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullTitle == null) {
        break missingId;
      }

      id = R.id.full_use;
      CheckBox fullUse = ViewBindings.findChildViewById(rootView, id);
      if (fullUse == null) {
        break missingId;
      }

      id = R.id.icon_date;
      ImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.motohours_correction;
      EditText motohoursCorrection = ViewBindings.findChildViewById(rootView, id);
      if (motohoursCorrection == null) {
        break missingId;
      }

      id = R.id.motohours_correction_h;
      TextView motohoursCorrectionH = ViewBindings.findChildViewById(rootView, id);
      if (motohoursCorrectionH == null) {
        break missingId;
      }

      id = R.id.motohours_correction_state;
      TextView motohoursCorrectionState = ViewBindings.findChildViewById(rootView, id);
      if (motohoursCorrectionState == null) {
        break missingId;
      }

      id = R.id.motohours_correction_title;
      TextView motohoursCorrectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (motohoursCorrectionTitle == null) {
        break missingId;
      }

      id = R.id.motohours_correction_use;
      CheckBox motohoursCorrectionUse = ViewBindings.findChildViewById(rootView, id);
      if (motohoursCorrectionUse == null) {
        break missingId;
      }

      id = R.id.motohours_group;
      Group motohoursGroup = ViewBindings.findChildViewById(rootView, id);
      if (motohoursGroup == null) {
        break missingId;
      }

      id = R.id.previous_title;
      TextView previousTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousTitle == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_shortcut;
      TextView priceShortcut = ViewBindings.findChildViewById(rootView, id);
      if (priceShortcut == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_shortcut;
      TextView quantityShortcut = ViewBindings.findChildViewById(rootView, id);
      if (quantityShortcut == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      id = R.id.tacho_correction;
      EditText tachoCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tachoCorrection == null) {
        break missingId;
      }

      id = R.id.tacho_correction_km;
      TextView tachoCorrectionKm = ViewBindings.findChildViewById(rootView, id);
      if (tachoCorrectionKm == null) {
        break missingId;
      }

      id = R.id.tacho_correction_state;
      TextView tachoCorrectionState = ViewBindings.findChildViewById(rootView, id);
      if (tachoCorrectionState == null) {
        break missingId;
      }

      id = R.id.tacho_correction_title;
      TextView tachoCorrectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tachoCorrectionTitle == null) {
        break missingId;
      }

      id = R.id.tacho_correction_use;
      CheckBox tachoCorrectionUse = ViewBindings.findChildViewById(rootView, id);
      if (tachoCorrectionUse == null) {
        break missingId;
      }

      id = R.id.tacho_group;
      Group tachoGroup = ViewBindings.findChildViewById(rootView, id);
      if (tachoGroup == null) {
        break missingId;
      }

      id = R.id.timeSelector;
      TextView timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      // Divider ids are checked in the order 1, 10, 2, ..., 9, matching the parameter order. If
      // v_divider_10 and v_divider_2 were both absent, v_divider_10 would be the one named.
      id = R.id.v_divider_1;
      ImageView vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_10;
      ImageView vDivider10 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider10 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      ImageView vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider_3;
      ImageView vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      id = R.id.v_divider_4;
      ImageView vDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider4 == null) {
        break missingId;
      }

      id = R.id.v_divider_5;
      ImageView vDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider5 == null) {
        break missingId;
      }

      id = R.id.v_divider_6;
      ImageView vDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider6 == null) {
        break missingId;
      }

      id = R.id.v_divider_7;
      ImageView vDivider7 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider7 == null) {
        break missingId;
      }

      id = R.id.v_divider_8;
      ImageView vDivider8 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider8 == null) {
        break missingId;
      }

      id = R.id.v_divider_9;
      ImageView vDivider9 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, for instance when bind
      // is handed a child view instead of the layout root. The arguments must stay in constructor
      // order.
      return new FragmentSettingsBinding((ScrollView) rootView, addButton, allFuelings,
          allFuelingsButton, allFuelingsNext, dateDivider, dateSelector, firstDate, firstDay,
          firstFuel, firstPrice, firstQuantity, firstSeparator, fuel, fuelTitle, fuelingGroup,
          fuelingUse, fuelingsLatest, fuelingsList, velmetroLabel, fullTitle, fullUse, iconDate,
          motohoursCorrection, motohoursCorrectionH, motohoursCorrectionState,
          motohoursCorrectionTitle, motohoursCorrectionUse, motohoursGroup, previousTitle, price,
          priceShortcut, priceTitle, quantity, quantityShortcut, quantityTitle, tachoCorrection,
          tachoCorrectionKm, tachoCorrectionState, tachoCorrectionTitle, tachoCorrectionUse,
          tachoGroup, timeSelector, vDivider1, vDivider10, vDivider2, vDivider3, vDivider4,
          vDivider5, vDivider6, vDivider7, vDivider8, vDivider9);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry form,
    // so the message ends in id/ followed by the layout id, such as id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
