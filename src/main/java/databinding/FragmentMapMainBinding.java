/*
 * Binds the fragment_map_main layout: map-type picker images and labels, a detail TextView, follow
 * and settings FloatingActionButtons, and the map as a nested MapViewBinding. inflate turns the
 * layout into views and hands the root to bind. bind finds each child by id in a fixed order,
 * wraps the map view with MapViewBinding.bind and passes all results to the private constructor.
 * If any id is absent, bind throws rather than returning a partly filled binding, so once an
 * instance exists its fields are set for good.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import app.databinding.MapViewBinding;
import sk.valretix.pmmonitoring.R;

public final class FragmentMapMainBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultMap;

  @NonNull
  public final TextView defaultText;

  /**
   * A binding, not a View: bind finds the view with id map and stores what MapViewBinding.bind
   * returns for it.
   */
  @NonNull
  public final MapViewBinding map;

  @NonNull
  public final TextView mapDetail;

  @NonNull
  public final FloatingActionButton mapFollowButton;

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
  public final ImageView terrainMap;

  @NonNull
  public final TextView terrainText;

  @NonNull
  public final ImageView trafficMap;

  @NonNull
  public final TextView trafficText;

  /**
   * Private, and only bind supplies the arguments after checking each for null. Several parameters
   * share the ImageView or TextView type, so the positional order must match bind's call exactly.
   */
  private FragmentMapMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView defaultMap,
      @NonNull TextView defaultText, @NonNull MapViewBinding map, @NonNull TextView mapDetail,
      @NonNull FloatingActionButton mapFollowButton,
      @NonNull FloatingActionButton mapSettingsButton, @NonNull TextView mapType,
      @NonNull ConstraintLayout mapTypeChooser, @NonNull ImageView satelliteMap,
      @NonNull TextView satelliteText, @NonNull ImageView terrainMap,
      @NonNull TextView terrainText, @NonNull ImageView trafficMap,
      @NonNull TextView trafficText) {
    this.rootView = rootView;
    this.defaultMap = defaultMap;
    this.defaultText = defaultText;
    this.map = map;
    this.mapDetail = mapDetail;
    this.mapFollowButton = mapFollowButton;
    this.mapSettingsButton = mapSettingsButton;
    this.mapType = mapType;
    this.mapTypeChooser = mapTypeChooser;
    this.satelliteMap = satelliteMap;
    this.satelliteText = satelliteText;
    this.terrainMap = terrainMap;
    this.terrainText = terrainText;
    this.trafficMap = trafficMap;
    this.trafficText = trafficText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent true with a null parent fails at addView; passing false leaves the new
   * root detached.
   */
  @NonNull
  public static FragmentMapMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params, while the returned view stays
    // this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_map_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids from default_map to traffic_text. The first missing id stops the walk
   * and is the one reported, so a later missing id shows up only once the earlier ones exist.
   */
  @NonNull
  public static FragmentMapMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.map;
      // Looked up as a plain View because only MapViewBinding.bind uses it.
      View map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }
      // Created inside the block so the nested binding exists before the constructor call. If a
      // later lookup fails, it is discarded.
      MapViewBinding binding_map = MapViewBinding.bind(map);

      id = R.id.map_detail;
      TextView mapDetail = ViewBindings.findChildViewById(rootView, id);
      if (mapDetail == null) {
        break missingId;
      }

      id = R.id.map_follow_button;
      FloatingActionButton mapFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFollowButton == null) {
        break missingId;
      }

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

      id = R.id.traffic_map;
      ImageView trafficMap = ViewBindings.findChildViewById(rootView, id);
      if (trafficMap == null) {
        break missingId;
      }

      id = R.id.traffic_text;
      TextView trafficText = ViewBindings.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView must be a ConstraintLayout or this cast
      // throws.
      return new FragmentMapMainBinding((ConstraintLayout) rootView, defaultMap, defaultText,
          binding_map, mapDetail, mapFollowButton, mapSettingsButton, mapType, mapTypeChooser,
          satelliteMap, satelliteText, terrainMap, terrainText, trafficMap, trafficText);
    }
    // id holds the last attempted lookup. Example: if map_detail was found but map_follow_button
    // was not, id is R.id.map_follow_button and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
