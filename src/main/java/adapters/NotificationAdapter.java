/*
 * Shows notifications in a RecyclerView, and each row has a time, a title, an optional description
 * and vehicle line, a level-coloured icon and an embedded map for located events. setNotifications
 * hands the list to an AsyncListDiffer, which compares it using Notification.DIFF_CALLBACK and
 * publishes it as the current list; getItemCount and onBindViewHolder read from that list. Each
 * holder owns a MapView and a UnitMapPresenter. bind stores the notification as the map view's
 * tag, and updateMap reads it back, both during bind and whenever the presenter invokes the
 * updateMap callback it was given.
 */
package adapters;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UnitItemBinding;

import java.time.format.DateTimeFormatter;
import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.UnitMapPresenter;
import sk.valretix.tssmonitoring.model.Notifications.Notification;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

  /**
   * Built with this adapter, so the differ sends its computed insert, remove and move updates
   * straight to the adapter.
   */
  private final AsyncListDiffer<Notification> differ = new AsyncListDiffer<>(this, Notification.DIFF_CALLBACK);

  private final boolean showVehicle;

  private final BaseApp app;
  private final SharedPreferences preferences;

  public NotificationAdapter(boolean showVehicle, BaseApp app, SharedPreferences preferences) {
    this.showVehicle = showVehicle;
    this.app = app;
    this.preferences = preferences;
  }

  public void setNotifications(List<Notification> items) {
    differ.submitList(items);
    // Rebinds every row at once; rows bound before a background diff finishes still read the list
    // the differ currently holds.
    super.notifyDataSetChanged();
  }

  @Override
  public NotificationViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
    return new NotificationViewHolder(itemView, app, preferences);
  }

  @Override
  public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
    // Reads from the differ's read-only current list, never from the list passed to
    // setNotifications.
    final var item = this.differ.getCurrentList().get(position);
    holder.bind(item, showVehicle);
  }

  @Override
  public int getItemCount() {
    return differ.getCurrentList().size();
  }


  static class NotificationViewHolder extends RecyclerView.ViewHolder {
    private final UnitItemBinding binding;
    private final Resources resources;
    private final UnitMapPresenter mapHelper;

    public NotificationViewHolder(final View itemView, BaseApp app, SharedPreferences preferences) {
      super(itemView);

      binding = UnitItemBinding.bind(itemView);
      resources = itemView.getContext().getResources();

      // The MapView needs onCreate forwarded before use; the null bundle means there is no saved
      // state to restore.
      binding.map.getRoot().onCreate(null);
      mapHelper = new UnitMapPresenter(app, preferences, this::updateMap, false);
      // The presenter gets the map asynchronously; while getMap returns null, updateMap returns
      // without drawing.
      binding.map.getRoot().getMapAsync(mapHelper);
    }

    private void updateMap() {
      final var map = mapHelper.getMap();
      if (map == null) {
        return;
      }

      // Clears the previous notification's marker before anything else, so a recycled row never
      // shows a stale marker, even when the new tag has no location.
      map.clear();

      final var notification = (Notification) binding.map.getRoot().getTag();

      if (notification == null || notification.getLocation() == null) {
        return;
      }

      // warning and alarm map to orange, critical to red and info to light green; an unknown level
      // gives 0, which is a fully transparent colour int, and a null level gives red.
      int color;
      if (notification.getLevel() != null) {
        color = switch (notification.getLevel()) {
          case "warning", "alarm" -> resources.getColor(R.color.orange);
          case "critical" -> resources.getColor(R.color.red);
          case "info" -> resources.getColor(R.color.green_light);
          default -> 0;
        };
      } else {
        color = resources.getColor(R.color.red);
      }

      mapHelper.drawUnitMarker(color, notification.getLocation(), notification.getVehicleRegistration());
      // Drawn first and then zoomed to level 13.
      mapHelper.zoomTo(13.0f);
    }

    void bind(final Notification notification, final boolean showVehicle) {
      // The row's plain tag carries the event id, and a keyed tag using the view's id is set below
      // only for located notifications.
      itemView.setTag(notification.getEventId());

      // When a notification has no location, the map tag is cleared, so a recycled holder keeps
      // no previous notification for later map callbacks.
      if (notification.getLocation() != null) {
        // A located notification still starts with its map hidden, but the tag is set and the
        // marker drawn now so that the map is ready if it is shown.
        binding.map.getRoot().setVisibility(View.GONE);
        binding.map.getRoot().setTag(notification);
        updateMap();
        itemView.setTag(itemView.getId(), false);
      } else {
        binding.map.getRoot().setTag(null);
      }

      // Stops any arrow animation left over from the notification this recycled row showed before.
      binding.arrow.clearAnimation();

      // MMMM writes the month name in full in the default locale, between a two-digit day and a
      // four-digit year, followed by the time in 24-hour form.
      binding.time.setText(notification.getDateTime().format(DateTimeFormatter.ofPattern("dd.MMMM.yyyy HH:mm:ss")));
      binding.title.setText(notification.getTitle());

      if (notification.getDescription() == null || notification.getDescription().isEmpty()) {
        binding.description.setVisibility(View.GONE);
      } else {
        binding.description.setVisibility(View.VISIBLE);
        binding.description.setText(notification.getDescription());
      }

      // The vehicle line needs showVehicle plus both the registration and the name, and it is
      // shown as "registration // name".
      if (showVehicle && notification.getVehicleRegistration() != null && notification.getName() != null) {
        binding.unitInfo.setVisibility(View.VISIBLE);
        binding.unitInfo.setText(String.format("%s // %s", notification.getVehicleRegistration(), notification.getName()));
      } else {
        binding.unitInfo.setVisibility(View.GONE);
      }

      if (notification.getLevel() != null) {
        switch (notification.getLevel()) {
          case "warning" -> {
            // These drawable ids are fixed numbers, not R references; values/public.xml keeps
            // them on the icon_notification_* drawables.
            binding.image.setBackground(ResourcesCompat.getDrawable(resources, 2131165380, null));
            binding.title.setTextColor(resources.getColor(R.color.orange));
          }
          case "alarm" -> {
            binding.image.setBackground(ResourcesCompat.getDrawable(resources, 2131165377, null));
            binding.title.setTextColor(resources.getColor(R.color.orange));
          }
          case "critical" -> {
            binding.image.setBackground(ResourcesCompat.getDrawable(resources, 2131165378, null));
            binding.title.setTextColor(resources.getColor(R.color.red));
          }
          case "info" -> {
            binding.image.setBackground(ResourcesCompat.getDrawable(resources, 2131165379, null));
            binding.title.setTextColor(resources.getColor(R.color.green_light));
          }
          // An unknown level looks the same as a missing level: no icon background and a white
          // title.
          default -> {
            binding.image.setBackground(null);
            binding.title.setTextColor(resources.getColor(R.color.white));
          }
        }
      } else {
        binding.image.setBackground(null);
        binding.title.setTextColor(resources.getColor(R.color.white));
      }

      // The arrow appears only for "map" notifications that have a location; INVISIBLE keeps its
      // space so the row width stays the same.
      if (notification.getViewType() != null && notification.getViewType().equals("map") && notification.getLocation() != null) {
        binding.arrow.setVisibility(View.VISIBLE);
      } else {
        binding.arrow.setVisibility(View.INVISIBLE);
      }

      // Unopened notifications get the darker background and show the opened view, and opened ones
      // become transparent and hide it.
      if (notification.isOpened()) {
        binding.getRoot().setBackgroundColor(resources.getColor(R.color.transparent));
        binding.opened.setVisibility(View.GONE);
      } else {
        binding.getRoot().setBackgroundColor(resources.getColor(R.color.dark_transparent));
        binding.opened.setVisibility(View.VISIBLE);
      }
    }
  }
}
