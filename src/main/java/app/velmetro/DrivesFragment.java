/*
 * Lists the drives, stops and pauses of one unit for the day held by UnitActivity. It offers day
 * navigation, a totals summary and click or swipe actions per row. loadDrives requests the day's
 * states and stores them in drives, then updateSummary writes the date label and totals and hands
 * the list to the injected adapter. Rows open a map through openMap, or edit a drive by putting
 * DRIVE_ID in SessionStore and showing DriveEditFragment. A stop can also pass its address and
 * time through SessionStore before the settings tab is selected. The selected day is read from and
 * written to the activity rather than kept here.
 */
package app.velmetro;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import toast.ToastMaker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store.SessionStore;

import adapters.DriveStopAdapter;

import app.databinding.HistoryBinding;

import network.ApiService;

import swipe.SwipeRowHelper;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.Drives.Drive;
import sk.valretix.tssmonitoring.model.Drives.DriveState;
import sk.valretix.tssmonitoring.model.Drives.Drives;
import sk.valretix.tssmonitoring.model.Drives.Pause;
import sk.valretix.tssmonitoring.model.Drives.Stop;
import sk.valretix.tssmonitoring.model.Requests.DefaultRequest;
import sk.valretix.tssmonitoring.model.UserInfo.Permission;

public class DrivesFragment extends Hilt_DrivesFragment {

    private HistoryBinding binding;
    private UnitActivity activity;
    /**
     * Starts empty and is replaced whole by each successful load. It may then be null, which
     * updateSummary and openMap check for.
     */
    private List<DriveState> drives;
    /**
     * Set on the list in onCreateView while still empty; updateSummary feeds it each loaded list.
     */
    DriveStopAdapter adapter;
    ApiService driveService;
    BaseApp app;
    /**
     * Built per view in onCreateView and attached to the list only between onResume and onPause.
     */
    private SwipeRowHelper swipeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast happens before any view exists, so the host must be a UnitActivity from
        // creation on.
        activity = (UnitActivity) getActivity();
        drives = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = HistoryBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        // Day navigation is hidden only when user info is present and lacks HISTORY.
        if (app.getUserInfo() != null && !app.getUserInfo().getPermissions().contains(Permission.HISTORY)) {
            binding.prevButton.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.GONE);
        }
        // With today shown there is no next button, so that button never moves the day past today.
        if (activity.getDateTime().toLocalDate().equals(LocalDate.now())) {
            binding.nextButton.setVisibility(View.GONE);
        }
        LinearLayoutManager lm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerList.setLayoutManager(lm);
        binding.recyclerList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached before any data exists; updateSummary fills it after each load.
        binding.recyclerList.setAdapter(adapter);

        swipeHelper = new SwipeRowHelper(activity, binding.recyclerList);
        swipeHelper.setRowListener(new SwipeRowHelper.RowListener() {
            @Override
            public void onRowClick(int position) {
                // A click opens the map only for a GPS row, positioned at that row within the
                // GPS-only list.
                if (drives.get(position).hasGps()) {
                    openMap(position);
                }
            }

            @Override
            public void onRowSwiped(int position, int direction) {
            }

            @Override
            public void onRowEdit(int position) {
                // Only a Drive row can be edited, and only when isEditable. Any other row type is
                // logged, with no message to the user.
                if (drives.get(position) instanceof Drive) {
                    Drive drive = (Drive) drives.get(position);
                    if (drive.isEditable()) {
                        SessionStore.getInstance().put("DRIVE_ID", drive.getId());
                        activity.showFragment(new DriveEditFragment());
                    } else {
                        Toast.makeText(getActivity(), activity.getResources().getString(R.string.edit_no_permission), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    app.log("error", "lifecycle", "onEditRowClicked cb_013", "Pokus 'castovania' na typ 'Drive' ", drives.get(position).toString());
                }
            }
        });

        swipeHelper
                .setOptionViews(R.id.add_velmetro, R.id.edit_drive)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (id, position) -> onRowAction(id, position));

        binding.summaryLayout.setOnClickListener(this::onMapClick);
        binding.dateDisplay.setOnClickListener(this::onHistoryClick);
        binding.prevButton.setOnClickListener(this::onPrevDayClick);
        binding.nextButton.setOnClickListener(this::onNextDayClick);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list follows the activity's current day.
        loadDrives();
        // The touch listener is added here and removed in onPause so it is not registered twice across
        // resumes.
        binding.recyclerList.addOnItemTouchListener(swipeHelper);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.recyclerList.removeOnItemTouchListener(swipeHelper);
    }

    /**
     * Moves the activity's day forward one day and hides next once the new day is today. Example:
     * from yesterday, one click reaches today and the button disappears.
     */
    private void onNextDayClick(View v) {
        activity.setDateTime(activity.getDateTime().plus(1, ChronoUnit.DAYS));
        if (activity.getDateTime().toLocalDate().equals(LocalDate.now())) {
            binding.nextButton.setVisibility(View.GONE);
        }
        loadDrives();
    }

    /**
     * From today or any earlier day, one step back can never land on today, so next is shown
     * again.
     */
    private void onPrevDayClick(View v) {
        activity.setDateTime(activity.getDateTime().minus(1, ChronoUnit.DAYS));
        if (!activity.getDateTime().toLocalDate().equals(LocalDate.now())) {
            binding.nextButton.setVisibility(View.VISIBLE);
        }
        loadDrives();
    }

    public void onHistoryClick(View v) {
        // As in onCreateView, user info that is not yet available does not restrict the history.
        if (app.getUserInfo() == null || app.getUserInfo().getPermissions().contains(Permission.HISTORY)) {
            activity.showFragment(new DriveCalendarFragment());
        }
    }

    public void onMapClick(View v) {
        openMap(-1); // otvor mapu
    }

    /**
     * The day is sent as four-digit year, two-digit month and two-digit day, together with the
     * unit id.
     */
    private void loadDrives() {
        activity.getLoadingDialog().show();
        DefaultRequest request = new DefaultRequest(DateTimeFormatter.ofPattern("yyyyMMdd").format(activity.getDateTime()), activity.getUnit()
                .getId());
        driveService.getDrives(request)
                .enqueue(new Callback<>() {
                    @Override
                    public void onResponse(Call<Drives> call, Response<Drives> response) {
                        if (response.isSuccessful()) {
                            // updateSummary runs before the dialog hides, so label, totals and
                            // adapter are refreshed while it is still showing.
                            drives = response.body().getResponse().getDriveStates();
                            updateSummary();
                            activity.getLoadingDialog().hide();
                        } else {
                            activity.getLoadingDialog().hide();
                            // A 403 gets a dismissable forbidden alert whatever the connection
                            // state. Other codes get a toast, and a 500 while online is also
                            // logged with the request, day and unit id.
                            if (response.raw().code() == 403) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle(getResources().getString(R.string.forbidden));
                                builder.setMessage(getResources().getString(R.string.forbidden_detail));
                                builder.setPositiveButton("OK", null);
                                builder.setCancelable(true);
                                final AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                if (app.isOnline()) {
                                    if (response.raw().code() == 500) {
                                        app.log("error", "lifecycle", "Online Unit (onlines/drives.json) eb_014", "request vratil kod 500", request.toString() + "; time:" + activity.getDateTime() + " ; id: " + activity.getUnit().getId());
                                    }
                                    ToastMaker.error(activity, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                                } else {
                                    ToastMaker.error(activity, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Drives> call, Throwable throwable) {
                        activity.getLoadingDialog().hide();
                        if (app.isOnline()) {
                            ToastMaker.error(activity, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                            throwable.printStackTrace();
                        } else {
                            ToastMaker.error(activity, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();
                        }
                    }
                });
    }

    /**
     * Handles the two swipe option buttons, add_velmetro and edit_drive, for the row at position.
     */
    private void onRowAction(int id, int position) {
        if (id == R.id.add_velmetro) {
            // Row 0 and pauses cannot take a velmetro; only a stop without one can.
            if (position == 0 || drives.get(position) instanceof Pause) {
                Toast.makeText(getActivity(), activity.getResources().getString(R.string.add_velmetro_cannot), Toast.LENGTH_SHORT).show();
            } else {
                // A row past 0 that is neither a Pause nor a Stop is only logged.
                if (drives.get(position) instanceof Stop) {
                    Stop st = (Stop) drives.get(position);
                    // A stop that already has a fueling gets a message instead of the form.
                    if (st.hasFueling()) {
                        Toast.makeText(getActivity(), activity.getResources().getString(R.string.add_velmetro_already), Toast.LENGTH_SHORT).show();
                    } else {
                        SessionStore.getInstance().put("ADDRESS", st.getStartAddress());
                        SessionStore.getInstance().put("TIME", st.getStartDateTime());
                        // Address and time are passed through SessionStore, then the settings tab
                        // is selected to open the velmetro form.
                        activity.getBottomNavigation().setSelectedItemId(R.id.action_settings);
                    }
                } else {
                    app.log("error", "lifecycle", "Online Unit (onlines/drives.json) cb_002", "Pokus 'castovania' na typ 'Stop' ", drives.get(position).toString());
                }

            }
        } else if (id == R.id.edit_drive) {
            // Same path as onRowEdit in the click listener: an editable Drive stores DRIVE_ID and
            // opens DriveEditFragment.
            if (drives.get(position) instanceof Drive) {
                Drive drive = (Drive) drives.get(position);
                if (drive.isEditable()) {
                    SessionStore.getInstance().put("DRIVE_ID", drive.getId());
                    activity.showFragment(new DriveEditFragment());
                } else {
                    Toast.makeText(getActivity(), activity.getResources().getString(R.string.edit_no_permission), Toast.LENGTH_SHORT).show();
                }
            } else {
                app.log("error", "lifecycle", "Online Unit (onlines/drives.json) cb_007", "Pokus 'castovania' na typ 'Drive' ", drives.get(position).toString());
            }


        }
    }

    /**
     * Writes the date label, then, for a non-empty list, the totals. Distance and duration are
     * summed over Drive rows, and consumption over both Drive and Pause rows. Last, it hands
     * drives, possibly null or empty, to the adapter.
     */
    private void updateSummary() {
        Duration duration = Duration.ZERO;
        double distance = 0;
        double consumption = 0;
        double avgConsumption = 0;
        boolean hasConsumption = false;
        String d = activity.getDateTime()
                .toLocalDate().format(DateTimeFormatter.ofPattern("d. M. yyyy"));
        // Today and yesterday wrap the formatted date in their own strings; any other day shows
        // the date alone.
        if (activity.getDateTime()
                .toLocalDate().equals(LocalDate.now())) {
            d = activity.getResources().getString(R.string.today_date, d);
        } else if (activity.getDateTime()
                .toLocalDate().equals(LocalDate.now().minusDays(1))) {
            d = activity.getResources().getString(R.string.yesterday_date, d);
        }
        binding.dateDisplay.setText(d);
        // A null or empty list hides the summary and its icon; the adapter still receives the list
        // at the end.
        if (drives == null || drives.isEmpty()) {
            binding.summaryLayout.setVisibility(View.GONE);
            binding.summaryIcon.setVisibility(View.GONE);
        } else {
            binding.summaryLayout.setVisibility(View.VISIBLE);
            binding.summaryIcon.setVisibility(View.VISIBLE);
            // Null values are skipped rather than counted. hasConsumption turns true once any row
            // reports consumption, even a value of zero.
            for (DriveState drive : drives) {
                if (drive instanceof Drive) {
                    Drive driveItem = (Drive) drive;
                    if (driveItem.getDistance() != null) {
                        distance += driveItem.getDistance();
                    }
                    if (driveItem.getDuration() != null) {
                        duration = duration.plus(driveItem.getDuration());
                    }
                    if (driveItem.getConsumption() != null) {
                        consumption += driveItem.getConsumption();
                        hasConsumption = true;
                    }
                } else if (drive instanceof Pause) {
                    Pause pause = (Pause) drive;
                    if (pause.getConsumption() != null) {
                        consumption += pause.getConsumption();
                        hasConsumption = true;
                    }
                }
            }
            // Whole hours and leftover minutes, with seconds dropped. Example: 5430 s gives 5430 /
            // 3600 = 1 h, and the remainder 1830 / 60 = 30 m.
            long hours = duration.getSeconds() / 3600;
            long minutes = (duration.getSeconds() % 3600) / 60;
            binding.totalText.setText(" " + app.formatDistance(distance) + String.format(" // %d h %d m", hours, minutes));
            if (hasConsumption) {
                if (distance > 0) {
                    // Average per 100 units of distance; it stays 0 when distance is 0, so nothing
                    // is divided by zero. Example: consumption 6 over distance 80 gives 6 / 80 ×
                    // 100 = 7.5.
                    avgConsumption = (consumption / distance) * 100;
                }
                binding.consumptionText.setText(activity.getResources().getString(R.string.consumption, consumption, avgConsumption));
                binding.consumptionText.setVisibility(View.VISIBLE);
            } else {
                binding.consumptionText.setVisibility(View.GONE);
            }
            // With a single row the icon is hidden again while the summary stays visible.
            if (drives.size() < 2) {
                binding.summaryIcon.setVisibility(View.GONE);
            }
        }
        adapter.setItems(drives);
    }

    /**
     * Collects GPS rows in their list order into items and puts them in SessionStore as DRIVES,
     * with POSITION. It then shows DriveDetailFragment. A position of -1 means the whole day.
     */
    private void openMap(int position) {

        if (drives != null) {
            int p = 0;
            List<DriveState> items = new ArrayList<>();
            if (position == -1) {
                for (DriveState s : drives) {
                    if (s.hasGps()) {
                        items.add(s);
                    }
                }
                if (!items.isEmpty() && items.size() > 1) { // ak je D len jedna nema zmysel vyvolat mapu

                    SessionStore.getInstance().put("DRIVES", items);
                    SessionStore.getInstance().put("POSITION", -1);
                    activity.showFragment(new DriveDetailFragment());
                }
            } else {
                // p becomes the selected row's index within the GPS-only list, found with equals.
                // Example: rows A (GPS), B (none), C (GPS); selecting C gives p = 1. With no
                // match, p stays 0.
                DriveState selected = drives.get(position);

                for (DriveState s : drives) {
                    if (s.hasGps()) {
                        items.add(s);
                        if (selected.equals(s)) {
                            p = items.size() - 1;
                        }
                    }
                }
                if (!items.isEmpty()) {
                    SessionStore.getInstance().put("DRIVES", items);
                    SessionStore.getInstance().put("POSITION", p);
                    activity.showFragment(new DriveDetailFragment());
                }
            }

        }
    }
}
