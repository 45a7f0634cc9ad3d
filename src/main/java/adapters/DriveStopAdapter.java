/*
 * Shows a list of drive, stop and pause entries in a RecyclerView, picking a row layout for each
 * entry from DriveState.getType(): 0 is a drive, 1 a stop and 2 a pause. setItems replaces the
 * list and redraws every row. onCreateViewHolder builds the holder for that type code, and
 * onBindViewHolder casts both the holder and the entry to the matching subtype. The three holders
 * read strings, colours and drawables from the static resources field, which onCreateViewHolder
 * fills from the parent's context, so binding depends on a holder having been created first. Stop
 * and pause rows inflate the same stop layout and use the same binding class.
 */
package adapters;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DriveRowBinding;
import app.databinding.StopRowBinding;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Drives.Drive;
import sk.valretix.tssmonitoring.model.Drives.DriveState;
import sk.valretix.tssmonitoring.model.Drives.Pause;
import sk.valretix.tssmonitoring.model.Drives.Stop;

public class DriveStopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<DriveState> items = new ArrayList<>();
  /**
   * Static so the static holder classes can reach it without an adapter reference; it stays null
   * until the first onCreateViewHolder call.
   */
  private static Resources resources;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // These codes must match the ones used in onCreateViewHolder, or the cast to the holder or
    // entry subtype throws ClassCastException.
    switch (getItemViewType(position)) {
      case 0: // drive
        DriveViewHolder driveViewHolder = (DriveViewHolder) viewHolder;
        driveViewHolder.bindDrive((Drive) this.items.get(position));
        break;
      case 1: // stop
        StopViewHolder stopViewHolder = (StopViewHolder) viewHolder;
        // Only the entry at list position 0 is shown as the start point; the stop's own counter
        // plays no part in this choice.
        stopViewHolder.bindStop((Stop) this.items.get(position), position == 0);
        break;
      case 2: // pause
        PauseViewHolder pauseViewHolder = (PauseViewHolder) viewHolder;
        pauseViewHolder.bindPause((Pause) this.items.get(position));
        break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Reassigned on every holder creation, so the holders always use the resources of the latest
    // parent context.
    resources = parent.getContext().getResources();

    switch (viewType) {
      case 0: // drive
        return new DriveViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_drive, parent, false));
      case 1: // stop
        return new StopViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_stop, parent, false));
      case 2: // pause
        return new PauseViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_stop, parent, false));
    }
    // Reached only when getType returns a code other than 0, 1 or 2.
    return null;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return this.items.get(position).getType();
  }

  /**
   * Keeps the caller's list by reference rather than copying it, and rebinds every row with no
   * diffing.
   */
  public void setItems(List<DriveState> items) {
    this.items = items;
    super.notifyDataSetChanged();
  }

  static class DriveViewHolder extends RecyclerView.ViewHolder {
    DriveRowBinding binding;

    public DriveViewHolder(View itemView) {
      super(itemView);
      binding = DriveRowBinding.bind(itemView);
      applyColumnWidths(binding);
    }

    private void applyColumnWidths(DriveRowBinding binding) {
      // Uses the full screen width from the system display metrics, not the parent's width. The
      // start column gets one fifth, so 1080 px gives 216 px, and the row spans all 1080 px.
      int width = Resources.getSystem().getDisplayMetrics().widthPixels;
      binding.startColumn.getLayoutParams().width = width / 5;
      binding.rowLayout.getLayoutParams().width = width;
    }

    void bindDrive(Drive drive) {
      // time
      if (drive.getStartDateTime() != null) {
        // HH:mm gives a 24-hour time such as 14:05 and drops the date. A null time clears the
        // field so that a recycled row does not keep the previous drive's time.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        binding.startTime.setText(formatter.format(drive.getStartDateTime()));
      } else {
        binding.startTime.setText("");
      }

      if (drive.getEndDateTime() != null) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        binding.endTime.setText(formatter.format(drive.getEndDateTime()));
      } else {
        binding.endTime.setText("");
      }

      // position
      if (drive.getStartAddress() == null) {
        binding.startAddress.setText(resources.getString(R.string.unavailable_address));
      } else {
        binding.startAddress.setText(drive.getStartAddress());
      }
      if (drive.getStopAddress() == null) {
        binding.stopAddress.setText(resources.getString(R.string.unavailable_address));
      } else {
        binding.stopAddress.setText(drive.getStopAddress());
      }

      //distance
      binding.distance.setText(((BaseApp) binding.getRoot().getContext().getApplicationContext()).formatDistance(drive.getDistance()));

      //consumption
      if (drive.getConsumption() == null) {
        // INVISIBLE keeps the view's space, so the rest of the row does not shift when consumption
        // is missing.
        binding.consumption.setVisibility(View.INVISIBLE);
      } else {
        binding.consumption.setVisibility(View.VISIBLE);
        // The second argument is consumption per 100 distance units; with floating-point values,
        // 6.3 over 90 gives 6.3 / 90 * 100 = 7.0. A null or zero distance passes 0.0 instead of
        // dividing.
        binding.consumption.setText(resources.getString(
            R.string.consumption,
            drive.getConsumption(),
            drive.getDistance() != null && drive.getDistance() != 0 ? drive.getConsumption() / drive.getDistance() * 100 : 0.0
        ));
      }

      //duration
      binding.duration.setText(drive.getDuration(resources));

      //driver
      if (drive.getDriver() != null && drive.getDriver().getName() != null && !drive.getDriver().getName().isEmpty()) {
        // The name appears only when a driver exists and has a non-empty name, and the divider
        // always follows the name's visibility.
        binding.driverName.setText(drive.getDriver().getName());
        binding.driverName.setVisibility(View.VISIBLE);
        binding.driverDivider.setVisibility(View.VISIBLE);
      } else {
        binding.driverName.setVisibility(View.GONE);
        binding.driverDivider.setVisibility(View.GONE);
      }

      //drive type
      switch (drive.getDriveType()) {
        case 0:
          binding.driveTypeLabel.setVisibility(View.VISIBLE);
          binding.driveTypeLabel.setText(resources.getText(R.string.business_drive));
          binding.driveTypeLabel.setTextColor(resources.getColor(R.color.gray));
          break;
        case 1:
          binding.driveTypeLabel.setVisibility(View.VISIBLE);
          binding.driveTypeLabel.setText(resources.getText(R.string.private_drive));
          binding.driveTypeLabel.setTextColor(resources.getColor(R.color.pink));
          break;
        case 4:
          binding.driveTypeLabel.setVisibility(View.GONE);
          binding.driverDivider.setVisibility(View.GONE);
          break;
      }

      //gps exists
      if (drive.hasGps()) {
        binding.gpsIcon.setVisibility(View.VISIBLE);
      } else {
        binding.gpsIcon.setVisibility(View.GONE);
      }
    }
  }

  static class StopViewHolder extends RecyclerView.ViewHolder {
    StopRowBinding binding;

    public StopViewHolder(View itemView) {
      super(itemView);
      binding = StopRowBinding.bind(itemView);
    }

    void bindStop(Stop stop, boolean isFirst) {
      // The first row always gets the start label and the start icon, whatever its GPS flag. Later
      // stops show their counter, and their icon only when they have GPS; INVISIBLE keeps the
      // column aligned.
      if (isFirst) {
        binding.stopNumber.setText(resources.getString(R.string.start_number));
        binding.stopIcon.setVisibility(View.VISIBLE);
        binding.stopIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_first_stop, null));
      } else {
        binding.stopNumber.setText(String.valueOf(stop.getCounter()));
        if (stop.hasGps()) {
          binding.stopIcon.setVisibility(View.VISIBLE);
        } else {
          binding.stopIcon.setVisibility(View.INVISIBLE);
        }
        // The icon is set on every bind because a holder can move between the first position and
        // later ones.
        binding.stopIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_stop, null));
      }

      binding.stopLabel.setText(resources.getString(R.string.stop));
      // Stop rows always use gray, while pause rows take their colour from the pause itself.
      binding.rowFg.setBackgroundColor(resources.getColor(R.color.gray));
      binding.stopTime.setText(stop.getDuration(resources));
      if (stop.getStartAddress() == null) {
        binding.stopAddress.setText(resources.getString(R.string.unavailable_address));
      } else {
        binding.stopAddress.setText(stop.getStartAddress());
      }
      // For stops the extra marker follows hasFueling; pause rows drive the same view from
      // hasVelmetro.
      if (stop.hasFueling()) {
        binding.stopVelmetro.setVisibility(View.VISIBLE);
      } else {
        binding.stopVelmetro.setVisibility(View.GONE);
      }
    }
  }

  static class PauseViewHolder extends RecyclerView.ViewHolder {
    StopRowBinding binding;

    public PauseViewHolder(View itemView) {
      super(itemView);
      binding = StopRowBinding.bind(itemView);
    }

    void bindPause(Pause pause) {
      // Pauses never get the start treatment; a pause at position 0 still shows its own counter.
      binding.stopNumber.setText(String.valueOf(pause.getCounter()));
      if (pause.hasGps()) {
        binding.stopIcon.setVisibility(View.VISIBLE);
      } else {
        binding.stopIcon.setVisibility(View.INVISIBLE);
      }
      binding.stopIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_pause, null));
      binding.stopLabel.setText(resources.getString(R.string.pause));
      // parseColor accepts #RRGGBB, #AARRGGBB or a named colour, and throws
      // IllegalArgumentException for an unknown colour string.
      binding.rowFg.setBackgroundColor(Color.parseColor(pause.getColor()));
      binding.stopTime.setText(pause.getDuration(resources));
      if (pause.getStartAddress() == null) {
        binding.stopAddress.setText(resources.getString(R.string.unavailable_address));
      } else {
        binding.stopAddress.setText(pause.getStartAddress());
      }
      if (pause.hasVelmetro()) {
        binding.stopVelmetro.setVisibility(View.VISIBLE);
      } else {
        binding.stopVelmetro.setVisibility(View.GONE);
      }
    }
  }
}
