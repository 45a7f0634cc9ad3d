/*
 * Binds the fragment_history_detail layout to typed references for its child views, plus a nested
 * MapViewBinding for the map. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind looks up each required child by resource id in a fixed order and stops at the
 * first one it cannot find. If every child is found, bind hands them to the private constructor,
 * which only stores them. Callers reach the root through getRoot and the children through public
 * final fields that never change once the instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import app.databinding.MapViewBinding;
import sk.valretix.pmmonitoring.R;

public final class FragmentHistoryDetailBinding {
  /**
   * The layout's top view; bind casts it to ConstraintLayout, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final ImageView defaultMap;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout driveDetail;

  @NonNull
  public final LinearLayout driveNextButton;

  @NonNull
  public final LinearLayout drivePrevButton;

  @NonNull
  public final TextView driveTime;

  @NonNull
  public final LinearLayout driveTimeLayout;

  @NonNull
  public final TextView driveType;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final TextView initStopTime;

  @NonNull
  public final TextView lasting;

  /**
   * Holds a nested binding rather than a View: bind finds the view with id map and stores what
   * MapViewBinding.bind returns for it.
   */
  @NonNull
  public final MapViewBinding map;

  @NonNull
  public final FloatingActionButton mapSettingsButton;

  @NonNull
  public final TextView mapType;

  @NonNull
  public final ConstraintLayout mapTypeChooser;

  @NonNull
  public final ImageView satelliteMap;

  @NonNull
  public final TextView satelliteText;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView stopAddress;

  @NonNull
  public final ConstraintLayout stopDetail;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final TextView stopLabel;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final ImageView terrainMap;

  @NonNull
  public final TextView terrainText;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private, so instances come only from bind. It does no checks of its own and relies on bind
   * having rejected every null before the call.
   */
  private FragmentHistoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView dateDisplay, @NonNull ImageView defaultMap,
      @NonNull TextView defaultText, @NonNull TextView distance,
      @NonNull LinearLayout driveDetail, @NonNull LinearLayout driveNextButton,
      @NonNull LinearLayout drivePrevButton, @NonNull TextView driveTime,
      @NonNull LinearLayout driveTimeLayout, @NonNull TextView driveType,
      @NonNull ImageView iconTime, @NonNull TextView initStopTime, @NonNull TextView lasting,
      @NonNull MapViewBinding map, @NonNull FloatingActionButton mapSettingsButton,
      @NonNull TextView mapType, @NonNull ConstraintLayout mapTypeChooser,
      @NonNull ImageView satelliteMap, @NonNull TextView satelliteText, @NonNull TextView speed,
      @NonNull TextView stopAddress, @NonNull ConstraintLayout stopDetail,
      @NonNull ImageView stopIcon, @NonNull TextView stopLabel, @NonNull TextView stopTime,
      @NonNull ImageView terrainMap, @NonNull TextView terrainText,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dateDisplay = dateDisplay;
    this.defaultMap = defaultMap;
    this.defaultText = defaultText;
    this.distance = distance;
    this.driveDetail = driveDetail;
    this.driveNextButton = driveNextButton;
    this.drivePrevButton = drivePrevButton;
    this.driveTime = driveTime;
    this.driveTimeLayout = driveTimeLayout;
    this.driveType = driveType;
    this.iconTime = iconTime;
    this.initStopTime = initStopTime;
    this.lasting = lasting;
    this.map = map;
    this.mapSettingsButton = mapSettingsButton;
    this.mapType = mapType;
    this.mapTypeChooser = mapTypeChooser;
    this.satelliteMap = satelliteMap;
    this.satelliteText = satelliteText;
    this.speed = speed;
    this.stopAddress = stopAddress;
    this.stopDetail = stopDetail;
    this.stopIcon = stopIcon;
    this.stopLabel = stopLabel;
    this.stopTime = stopTime;
    this.terrainMap = terrainMap;
    this.terrainText = terrainText;
    this.topLayout = topLayout;
  }

  /**
   * Returns the exact view bind received, so it is the root of the inflated tree and an ancestor
   * of every bound child.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view tree on every call. attachToParent true requires a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can use it for the root's layout
    // params while still returning the layout's own root. That is the view bind needs; attaching
    // is done separately just below.
    View root = inflater.inflate(R.layout.fragment_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and fails fast on the first
   * missing one. rootView must also be a ConstraintLayout, or the cast when building the result
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentHistoryDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block: a failed lookup breaks out and falls through to the error below, while
    // success returns from inside. Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null when no view with that id is found under rootView, which is
      // what each null check tests.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.date_display;
      TextView dateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.default_map;
      ImageView defaultMap = ViewBindings.findChildViewById(rootView, id);
      if (defaultMap == null) {
        break missingId;
      }

      id = R.id.default_text;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.driveDetail;
      LinearLayout driveDetail = ViewBindings.findChildViewById(rootView, id);
      if (driveDetail == null) {
        break missingId;
      }

      id = R.id.drive_next_button;
      LinearLayout driveNextButton = ViewBindings.findChildViewById(rootView, id);
      if (driveNextButton == null) {
        break missingId;
      }

      id = R.id.drive_prev_button;
      LinearLayout drivePrevButton = ViewBindings.findChildViewById(rootView, id);
      if (drivePrevButton == null) {
        break missingId;
      }

      id = R.id.drive_time;
      TextView driveTime = ViewBindings.findChildViewById(rootView, id);
      if (driveTime == null) {
        break missingId;
      }

      id = R.id.drive_time_layout;
      LinearLayout driveTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveTimeLayout == null) {
        break missingId;
      }

      id = R.id.drive_type;
      TextView driveType = ViewBindings.findChildViewById(rootView, id);
      if (driveType == null) {
        break missingId;
      }

      id = R.id.icon_time;
      ImageView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.init_stop_time;
      TextView initStopTime = ViewBindings.findChildViewById(rootView, id);
      if (initStopTime == null) {
        break missingId;
      }

      id = R.id.lasting;
      TextView lasting = ViewBindings.findChildViewById(rootView, id);
      if (lasting == null) {
        break missingId;
      }

      id = R.id.map;
      // Fetched as a plain View because it is only needed as the argument to MapViewBinding.bind.
      View map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }
      // Bound straight after its null check. If a later lookup fails, this nested binding is
      // dropped along with the other locals.
      MapViewBinding binding_map = MapViewBinding.bind(map);

      id = R.id.map_settings_button;
      FloatingActionButton mapSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingsButton == null) {
        break missingId;
      }

      id = R.id.map_type;
      TextView mapType = ViewBindings.findChildViewById(rootView, id);
      if (mapType == null) {
        break missingId;
      }

      id = R.id.map_type_chooser;
      ConstraintLayout mapTypeChooser = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeChooser == null) {
        break missingId;
      }

      id = R.id.satellite_map;
      ImageView satelliteMap = ViewBindings.findChildViewById(rootView, id);
      if (satelliteMap == null) {
        break missingId;
      }

      id = R.id.satellite_text;
      TextView satelliteText = ViewBindings.findChildViewById(rootView, id);
      if (satelliteText == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.stop_address;
      TextView stopAddress = ViewBindings.findChildViewById(rootView, id);
      if (stopAddress == null) {
        break missingId;
      }

      id = R.id.stopDetail;
      ConstraintLayout stopDetail = ViewBindings.findChildViewById(rootView, id);
      if (stopDetail == null) {
        break missingId;
      }

      id = R.id.stop_icon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.stop_label;
      TextView stopLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLabel == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.terrain_map;
      ImageView terrainMap = ViewBindings.findChildViewById(rootView, id);
      if (terrainMap == null) {
        break missingId;
      }

      id = R.id.terrain_text;
      TextView terrainText = ViewBindings.findChildViewById(rootView, id);
      if (terrainText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbours share a
      // type, so a swapped pair would still compile but wire the wrong views.
      return new FragmentHistoryDetailBinding((ConstraintLayout) rootView, barrier, dateDisplay,
          defaultMap, defaultText, distance, driveDetail, driveNextButton, drivePrevButton,
          driveTime, driveTimeLayout, driveType, iconTime, initStopTime, lasting, binding_map,
          mapSettingsButton, mapType, mapTypeChooser, satelliteMap, satelliteText, speed,
          stopAddress, stopDetail, stopIcon, stopLabel, stopTime, terrainMap, terrainText,
          topLayout);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. Example: if barrier is found but date_display is not, id is
    // R.id.date_display here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately with the name of the absent view, instead of returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
