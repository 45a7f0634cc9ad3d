/*
 * Shows one day's drives, stops and pauses for a unit on a map with a detail panel. The panel
 * shows either a whole-day summary or one entry at a time. onCreate takes the list of entries and
 * the starting index from SessionStore, and onCreateView wires the buttons and the map.
 * loadDriveDetails then fetches the day's route coordinates and attaches them to each Drive before
 * drawing. All route and marker drawing goes through updateDetailView, which clears the map and,
 * depending on position, draws every entry or just the selected one with its neighbours.
 * addVelmetro and openDriveDetail act on the selected entry and pass values on through
 * SessionStore.
 */
package app.velmetro;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import network.ApiService;

import databinding.FragmentHistoryDetailBinding;

import toast.ToastMaker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.maps.model.LatLng;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import javax.inject.Inject;

import store.SessionStore;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.UnitMapPresenter;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.Drives.Drive;
import sk.valretix.tssmonitoring.model.Drives.DriveState;
import sk.valretix.tssmonitoring.model.Drives.Pause;
import sk.valretix.tssmonitoring.model.Drives.Stop;
import sk.valretix.tssmonitoring.model.Drives.Summary;
import sk.valretix.tssmonitoring.model.DrivesDetail.DriveDetail;
import sk.valretix.tssmonitoring.model.Requests.DefaultRequest;
import sk.valretix.tssmonitoring.model.UserInfo.Permission;

public class DriveDetailFragment extends Hilt_DriveDetailFragment {
    /**
     * Used only to delay showing the map type chooser after the settings button is hidden.
     */
    private final Handler handler = new Handler();
    /**
     * Injected before onCreate runs; app supplies the online check, distance formatting, user
     * permissions and logging used below.
     */
    @Inject
    BaseApp app;
    @Inject
    ApiService api;
    @Inject
    SharedPreferences preferences;
    /**
     * Cast from the host activity in onCreate; supplies the loading dialog, selected date and
     * unit, the more-button menu and bottom navigation.
     */
    private UnitActivity activity;
    private FragmentHistoryDetailBinding binding;
    private UnitMapPresenter mapController;
    /**
     * Index into driveStates of the entry on screen, or -1 for the whole-day summary; the
     * prev/next buttons cycle through -1 to size-1.
     */
    private int position;
    /**
     * The day's entries in display order, read from SessionStore in onCreate; Drive entries gain
     * route coordinates once loadDriveDetails succeeds.
     */
    private ArrayList<DriveState> driveStates;


    /**
     * Requests the route coordinates for the activity's selected date (formatted yyyyMMdd, e.g.
     * 20240307) and unit, copies them onto matching Drive entries and redraws; the result arrives
     * asynchronously through the Retrofit callback.
     */
    private void loadDriveDetails() {

        // Shown here and hidden again in both the response and the failure callback.
        activity.getLoadingDialog().show();
        // load the route coordinates of the selected day's drives
        api.getDriveDetail(new DefaultRequest(
                activity.getDateTime().format(DateTimeFormatter.ofPattern("yyyyMMdd")),
                activity.getUnit().getId())
        ).enqueue(new Callback<DriveDetail>() {
            @Override
            public void onResponse(Call<DriveDetail> call, Response<DriveDetail> response) {
                if (response.isSuccessful()) {
                    // Coordinates are looked up by each drive's id in the response data, so only
                    // Drive entries are touched; stops and pauses keep their own locations.
                    DriveDetail details = response.body();
                    for(DriveState state : driveStates) {
                        if(state instanceof Drive) {
                            Drive drive = (Drive) state;
                            if (details.getResponse().getData() != null && !details.getResponse().getData().isEmpty()) {
                                // Drives with no entry in the returned data keep whatever
                                // coordinates they had and are drawn without a route.
                                if (details.getResponse().getData().get(drive.getId()) != null) {
                                    drive.setCoordinates(details.getResponse().getData().get(drive.getId()));
                                }
                            }
                        }
                    }
                } else {
                    // An unsuccessful HTTP response picks its message from the connectivity check:
                    // online means a server-side problem, offline means no internet.
                    if(app.isOnline()) {
                        ToastMaker.error(activity, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                    } else {
                        ToastMaker.error(activity, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();
                    }
                }
                // Redraws after both successful and unsuccessful responses, so the panel is filled
                // even when no routes arrived.
                updateDetailView();
                activity.getLoadingDialog().hide();
            }

            @Override
            public void onFailure(Call<DriveDetail> call, Throwable t) {
                activity.getLoadingDialog().hide();
                // The stack trace is printed only in the online case; offline failures just show
                // the no-internet message.
                if(app.isOnline()) {
                    ToastMaker.error(activity, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                    t.printStackTrace();
                } else {
                    ToastMaker.error(activity, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();
                }
            }
        });

    }


    /**
     * Undoes onMapSettingsClick: tapping the map closes the map type chooser and brings back the
     * settings button.
     */
    private void onMapClick(LatLng latLng) {
            binding.mapTypeChooser.setVisibility(View.GONE);
            binding.mapSettingsButton.show();
    }

    /**
     * Steps forward and wraps from the last entry to the summary. Example with 3 entries: 0 → 1 →
     * 2 → -1 → 0.
     */
    private void showNextItem(View v) {
        if (position == driveStates.size() - 1) {
            position = -1;
        } else {
            position++;
        }
        updateDetailView();
    }

    /**
     * Steps back and wraps from the summary to the last entry. Example with 3 entries: -1 → 2 → 1
     * → 0 → -1.
     */
    private void showPreviousItem(View v) {
        if (position == -1) {
            position = driveStates.size() - 1;
        } else {
            position--;
        }

        updateDetailView();
    }

    /**
     * Rebuilds the map and panel for the current position. It is called after loading and on each
     * navigation step, and it is the only caller of drawStop and drawPause.
     */
    private void updateDetailView() {
        // Does nothing until the presenter has a map, while the fragment is detached, or when
        // there are no entries, which also keeps the get(0) below from failing.
        if(mapController.getMap() == null || !isAdded() || driveStates.isEmpty())
            return;

        // Every redraw starts from an empty map, so only the current selection and its markers
        // remain visible.
        mapController.getMap().clear();
        // Summary mode: draws every route and marker of the day and shows totals.
        if (position < 0) {
            binding.driveDetail.setVisibility(View.VISIBLE);
            binding.stopDetail.setVisibility(View.GONE);
            // The summary offers no per-entry actions, so the more-button menu is cleared.
            activity.setMoreButtonMenu(null);
            boolean hasGps = false;
            int maxSpeed = 0;
            int routesCount = 0;
            Summary summary = new Summary();
            for (int i = 0; i < driveStates.size(); i++) {
                DriveState item = driveStates.get(i);
                if (item instanceof Drive) {
                    Drive drive = (Drive) item;

                    // Only drives with coordinates count toward the totals. With three drives of
                    // which one has no coordinates, distance and duration sum two drives and
                    // routesCount ends at 2.
                    if (drive.getCoordinates() != null && !drive.getCoordinates().isEmpty()) { // draw the route if present
                        // A drive type of 1 is drawn pink as private; any other value, including
                        // null, is drawn blue.
                        boolean isPrivate = drive.getDriveType() != null && drive.getDriveType() == 1;
                        mapController.drawRoute(drive.getCoordinates(), isPrivate ? R.color.pink : R.color.blue, false);
                        if (drive.getMaxSpeed() > maxSpeed) maxSpeed = drive.getMaxSpeed();
                        routesCount++;
                        hasGps = true;
                        summary.addCoordinates(drive.getCoordinates());
                        summary.addDistance(drive.getDistance());
                        summary.addDuration(drive.getDuration());
                    }

                } else if (item instanceof Stop) {
                    Stop stop = (Stop) item;
                    if (stop.hasGps()) {
                        hasGps = true;
                        // A stop that is the last entry of the day is drawn as the end marker
                        // instead of a numbered stop.
                        boolean lastItem = (driveStates.size() - 1) == i;
                        drawStop(stop, false, lastItem);
                    }
                } else if (item instanceof Pause) {
                    // Pauses are drawn without a GPS check, unlike stops.
                    drawPause((Pause) item, false);
                }
            }

            binding.dateDisplay.setText(driveStates.get(0).getStartDateTime(getResources()));
            binding.distance.setText(app.formatDistance(summary.getDistance()));
            binding.driveTime.setText(summary.getDuration(getResources()));

            // Shows the highest max speed among the drives whose routes were drawn; drives without
            // coordinates are ignored.
            binding.speed.setText(String.format("%d km/h", routesCount == 0 ? 0 : maxSpeed));
            binding.driveType.setVisibility(View.GONE);
            binding.driveTimeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_background, null));
            binding.dateDisplay.setText(driveStates.get(0).getStartDateTime(getResources()));
            // Fits the camera to everything drawn, but only if at least one route or stop had GPS
            // data.
            if (hasGps) mapController.zoomToBounds(150);
        } else {
            // Single-entry mode: the panel and map show only the entry at position.
            if (driveStates.get(position) instanceof Drive) {
                Drive item = (Drive) driveStates.get(position);
                // The more-button menu is shown only for editable drives.
                activity.setMoreButtonMenu(item.isEditable() ? R.menu.drive : null);

                binding.driveDetail.setVisibility(View.VISIBLE);
                binding.stopDetail.setVisibility(View.GONE);

                if (item.getEndDateTime() == null) {
                    binding.dateDisplay.setText(item.getStartDateTime(getResources()));
                } else {
                    // Produces e.g. "<start date text> // 08:15 - 09:40"; a drive with no end time
                    // shows only the start text.
                    String date = String.format("%s // %s - %s",
                            item.getStartDateTime(getResources()),
                            DateTimeFormatter.ofPattern("HH:mm").format(item.getStartDateTime()),
                            DateTimeFormatter.ofPattern("HH:mm").format(item.getEndDateTime()));
                    binding.dateDisplay.setText(date);
                }



                binding.distance.setText(app.formatDistance(item.getDistance()));
                binding.driveTime.setText(item.getDuration(getResources()));

                binding.speed.setText(String.format("%d km/h", item.getMaxSpeed()));

                // The type label and the duration circle switch to pink for private drives (type
                // 1) and to the default style for any other non-null type.
                if(item.getDriveType() != null) {
                    binding.driveType.setVisibility(View.VISIBLE);
                    boolean isPrivate = item.getDriveType() == 1;
                    if (isPrivate) {
                        binding.driveTimeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_background_pink, null));
                        binding.lasting.setTextColor(ResourcesCompat.getColor(getResources(), R.color.pink, null));
                        binding.driveType.setText(getResources().getText(R.string.private_drive));
                    } else {
                        binding.lasting.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
                        binding.driveTimeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_background, null));
                        binding.driveType.setText(getResources().getText(R.string.business_drive));
                    }
                }

                // The camera zooms to the route only when the drive has coordinates; otherwise the
                // previous camera view is kept.
                if (item.getCoordinates() != null && !item.getCoordinates().isEmpty()) {
                    // draw the route if present
                    boolean isPrivate = item.getDriveType() != null && item.getDriveType() == 1;
                    mapController.drawRoute(item.getCoordinates(), isPrivate ? R.color.pink : R.color.blue, false);

                    mapController.zoomToBounds(150);
                }
                // Draws the neighbouring stop or pause on each side so the drive's start and end
                // points appear on the map. The previous one can never be the last entry, so
                // lastItem is false.
                if (position > 0) {

                    DriveState prevItem = driveStates.get(position - 1);
                    if (prevItem instanceof Stop) {
                        drawStop((Stop) prevItem, false, false);
                    } else if (prevItem instanceof Pause) {
                        drawPause((Pause) prevItem, false);
                    }
                }
                if (position != driveStates.size() - 1) {
                    DriveState nextItem = driveStates.get(position + 1);
                    if (nextItem instanceof Stop) {
                        // The next entry is the last one when position equals size-2. For example,
                        // with 5 entries and position 3, index 4 is last and gets the end marker.
                        boolean lastItem = (driveStates.size() - 2) == position;
                        drawStop((Stop) nextItem, false, lastItem);
                    } else if (nextItem instanceof Pause) {
                        drawPause((Pause) nextItem, false);
                    }
                }
            } else if (driveStates.get(position) instanceof Stop) {
                Stop item = (Stop) driveStates.get(position);
                // Adding fuel from a stop needs the VELMETRO permission.
                activity.setMoreButtonMenu(app.getUserInfo().getPermissions().contains(Permission.VELMETRO) ? R.menu.stop : null);
                // Stops and pauses share the stop panel; the drive panel is hidden.
                binding.driveDetail.setVisibility(View.GONE);
                binding.stopDetail.setVisibility(View.VISIBLE);
                String date = String.format("%s // %s",
                        item.getStartDateTime(getResources()),
                        DateTimeFormatter.ofPattern("HH:mm").format(item.getStartDateTime()));
                binding.dateDisplay.setText(date);
                // Stops use a fixed translucent white background, while pauses take their own
                // colour below.
                binding.stopDetail.setBackgroundColor(getResources().getColor(R.color.white_transparent));
                binding.stopIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_stop, null));
                binding.stopLabel.setText(getResources().getString(R.string.stop));
                if (item.getStartAddress() == null) {
                    binding.stopAddress.setText(getResources().getString(R.string.unavailable_address));
                } else {
                    binding.stopAddress.setText(item.getStartAddress());
                }
                binding.stopTime.setText(item.getDuration(getResources()));
                // The selected stop is drawn with zoom enabled, and as the end marker when it is
                // the day's final entry.
                boolean isLastItem = driveStates.size() - 1 == position;
                drawStop(item, true, isLastItem);
            } else if (driveStates.get(position) instanceof Pause) {
                Pause item = (Pause) driveStates.get(position);
                binding.driveDetail.setVisibility(View.GONE);
                binding.stopDetail.setVisibility(View.VISIBLE);
                String date = String.format("%s // %s",
                        item.getStartDateTime(getResources()),
                        DateTimeFormatter.ofPattern("HH:mm").format(item.getStartDateTime()));
                binding.dateDisplay.setText(date);
                binding.stopLabel.setText(getResources().getString(R.string.pause));
                // The pause's colour string is parsed with Color.parseColor, which throws on text
                // it cannot parse.
                binding.stopDetail.setBackgroundColor(Color.parseColor(item.getColor()));
                activity.setMoreButtonMenu(null);
                binding.stopIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_pause, null));
                if (item.getStartAddress() == null) {
                    binding.stopAddress.setText(getResources().getString(R.string.unavailable_address));
                } else {
                    binding.stopAddress.setText(item.getStartAddress());
                }
                binding.stopTime.setText(item.getDuration(getResources()));
                // Pauses carry no editable actions, so the menu was cleared above and only the
                // marker is drawn and zoomed to.
                drawPause(item, true);
            }
        }
    }

    /**
     * Highlights the chosen tile in the map type chooser, but only when the presenter accepts the
     * type. The click handlers pass 0 for default, 1 for satellite and 2 for terrain; other values
     * leave the tiles unchanged.
     */
    private void setMapType(int type) {
        if (mapController.setMapType(type)) {
            switch (type) {
                case 1: {
                    binding.defaultMap.setImageResource(R.drawable.map_default);
                    binding.terrainMap.setImageResource(R.drawable.map_terrain);
                    binding.satelliteMap.setImageResource(R.drawable.map_satellite_selected);

                    binding.defaultText.setTextColor(getResources().getColor(R.color.gray));
                    binding.terrainText.setTextColor(getResources().getColor(R.color.gray));
                    binding.satelliteText.setTextColor(getResources().getColor(R.color.blue));
                    break;
                }
                case 0: {
                    binding.defaultMap.setImageResource(R.drawable.map_default_selected);
                    binding.terrainMap.setImageResource(R.drawable.map_terrain);
                    binding.satelliteMap.setImageResource(R.drawable.map_satellite);

                    binding.defaultText.setTextColor(getResources().getColor(R.color.blue));
                    binding.terrainText.setTextColor(getResources().getColor(R.color.gray));
                    binding.satelliteText.setTextColor(getResources().getColor(R.color.gray));
                    break;
                }
                case 2: {
                    binding.defaultMap.setImageResource(R.drawable.map_default);
                    binding.terrainMap.setImageResource(R.drawable.map_terrain_selected);
                    binding.satelliteMap.setImageResource(R.drawable.map_satellite);

                    binding.defaultText.setTextColor(getResources().getColor(R.color.gray));
                    binding.terrainText.setTextColor(getResources().getColor(R.color.blue));
                    binding.satelliteText.setTextColor(getResources().getColor(R.color.gray));
                    break;
                }
            }
        }
    }

    /**
     * Places a marker coloured by the pause's own colour string and labelled with its counter,
     * optionally zooming the camera to it.
     */
    private void drawPause(Pause pause, boolean zoomTo) {
        mapController.drawMarker(
                Color.parseColor(pause.getColor()),
                pause.getLocation(),
                String.valueOf(pause.getCounter()),
                R.layout.map_detail_stop_pause,
                R.drawable.icon_map_pause, 3);
        if (zoomTo) mapController.zoomTo(14.0F);
    }

    /**
     * Stops without GPS draw nothing and never move the camera. A stop with counter 0 gets the
     * green start marker, the final entry gets the red end marker, and any other stop gets a
     * numbered marker.
     */
    private void drawStop(Stop stop, boolean zoomTo, boolean lastItem) {
        if (stop.hasGps()) {
            if (stop.getCounter() == 0) { // we have to draw a string "START"
                mapController.drawStopMarker(
                        getResources().getColor(R.color.green),
                        stop.getLocation(),
                        R.layout.map_detail_start,
                        R.drawable.icon_map_start, 2);
            } else { // draw just the number
                if (lastItem) { // drive has ended somewhere in a stop
                    mapController.drawStopMarker(
                            getResources().getColor(R.color.red),
                            stop.getLocation(),
                            R.layout.map_detail_end,
                            R.drawable.icon_map_end, 1);

                } else { // normal stop
                    mapController.drawTextMarker(
                            stop.getLocation(),
                            String.valueOf(stop.getCounter()),
                            R.layout.map_detail_stop_pause,
                            R.drawable.icon_map_stop, 4);
                }

            }
            if (zoomTo) mapController.zoomTo(14.0F);
        }
    }


    /**
     * The map view is forwarded the fragment's lifecycle calls, as the Google Maps view requires
     * of its host.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.map.getRoot().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.getRoot().onResume();
    }

    /**
     * Acts on the entry at position, which must be a valid index into driveStates. A non-stop
     * entry is logged and ignored.
     */
    public void addVelmetro() {
        DriveState state = driveStates.get(position);
        if(!(state instanceof Stop)) {
            app.log("error", "lifecycle", "Online Unit (onlines/drives.json) cb_002", "Pokus 'castovania' na typ 'Stop' ", state.toString());
            return;
        }

        Stop stop = (Stop) state;
        // The first entry of the day is refused with an error toast, and a stop that already has
        // fuelling gets a warning instead.
        if(position == 0) {
            ToastMaker.error(activity, getResources().getString(R.string.add_velmetro_cannot), Toast.LENGTH_LONG, true).show();
        } else if(stop.hasFueling()) {
            ToastMaker.warning(activity, getResources().getString(R.string.add_velmetro_already), Toast.LENGTH_LONG, true).show();
        } else {
            // Address and start time are left in SessionStore under "ADDRESS" and "TIME" before
            // switching the bottom navigation to the settings item.
            SessionStore.getInstance().put("ADDRESS", stop.getStartAddress());
            SessionStore.getInstance().put("TIME", stop.getStartDateTime());

            activity.getBottomNavigation().setSelectedItemId(R.id.action_settings);
        }
    }

    /**
     * Stores the selected drive's id under "DRIVE_ID" in SessionStore and opens DriveEditFragment;
     * a non-drive entry is logged and ignored.
     */
    public void openDriveDetail() {
        DriveState state = driveStates.get(position);
        if(!(state instanceof Drive)) {
            app.log("error", "lifecycle", "Online Unit (onlines/drives.json) cb_007", "Pokus 'castovania' na typ 'Drive' ", state.toString());
            return;
        }

        Drive drive = (Drive) state;
        SessionStore.getInstance().put("DRIVE_ID", drive.getId());
        activity.showFragment(new DriveEditFragment());
    }

    /**
     * Hides the settings button first and shows the chooser 100 ms later; onMapClick reverses both
     * steps.
     */
    public void onMapSettingsClick(View v) {
        binding.mapSettingsButton.hide();
        handler.postDelayed(this::showMapTypeChooser, 100);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.map.getRoot().onLowMemory();
    }

    /**
     * Android runs this before onCreateView, which relies on driveStates and position already
     * being set here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (UnitActivity) getActivity();

        // read arguments
        SessionStore store = SessionStore.getInstance();
        driveStates = (ArrayList<DriveState>) store.get("DRIVES");
        Object index = store.get("POSITION");
        // Without a stored "POSITION" the first entry is shown rather than the summary; a stored
        // value must be an Integer for the cast to work.
        if (index != null) position = (int) index;
        else position = 0;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Setup views
        binding = FragmentHistoryDetailBinding.inflate(inflater, container, false);
        ConstraintLayout layout = binding.getRoot();

        // set up listeners
        binding.mapSettingsButton.setOnClickListener(this::onMapSettingsClick);


        binding.defaultMap.setOnClickListener(this::onDefaultMapClick);
        binding.terrainMap.setOnClickListener(this::onTerrainMapClick);
        binding.satelliteMap.setOnClickListener(this::onSatelliteMapClick);

        // With one entry or none, the prev/next buttons get no listeners, so position never
        // changes.
        if (driveStates.size() > 1) {
            binding.driveNextButton.setOnClickListener(this::showNextItem);
            binding.drivePrevButton.setOnClickListener(this::showPreviousItem);
        }

        // The map view must receive onCreate before getMapAsync is called on it.
        binding.map.getRoot().onCreate(savedInstanceState);

        // The presenter gets setupMapListener as a callback and is passed to getMapAsync, so it
        // receives the map when it is ready.
        mapController = new UnitMapPresenter(app, preferences, this::setupMapListener, false);
        binding.map.getRoot().getMapAsync(mapController);


        // The response may arrive before the map is ready; updateDetailView's guard then skips
        // drawing.
        loadDriveDetails();

        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.map.getRoot().onDestroy();
    }

    private void showMapTypeChooser() {
        binding.mapTypeChooser.setVisibility(View.VISIBLE);
    }

    private void onDefaultMapClick(View v) {
        setMapType(0);
    }

    private void onSatelliteMapClick(View v) {
        setMapType(1);
    }

    private void onTerrainMapClick(View v) {
        setMapType(2);
    }

    /**
     * Reads mapController.getMap(), so it must only run once the presenter holds a map.
     */
    public void setupMapListener() {
        mapController.getMap().setOnMapClickListener(this::onMapClick);
    }
}
