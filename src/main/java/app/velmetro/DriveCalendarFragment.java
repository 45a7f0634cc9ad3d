/*
 * Shows one month of drives for the activity's current unit as a 42-cell calendar grid, and lets
 * the user move between months and open a day. The host UnitActivity's date-time is the shared
 * state: the buttons, flings and day taps change it, and loadMonth and renderCalendar read it to
 * fetch that month's drives through ApiService and fill the adapter. The next button hides when
 * today's month is shown, and the fling check also stops forward moves there. onCreate must set
 * activity before onCreateView runs, and the injected fields must be filled during attach.
 */
package app.velmetro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.view.GestureDetectorCompat;

import adapters.CalendarAdapter;
import network.ApiService;
import databinding.FragmentHistoryMonthBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.DrivesBook.Datum;
import sk.valretix.tssmonitoring.model.DrivesBook.DrivesBook;

public class DriveCalendarFragment extends Hilt_DriveCalendarFragment implements GestureDetector.OnGestureListener{

    /**
     * Filled by DriveCalendarFragment_MembersInjector while attaching, before onCreateView reads
     * adapter and app.
     */
    ApiService driveService;
    SharedPreferences preferences;
    BaseApp app;
    CalendarAdapter adapter;


    /**
     * Fixed when the fragment is created; every current-month check compares against this value,
     * not a fresh clock reading.
     */
    private final ZonedDateTime today = ZonedDateTime.now();

    private GestureDetectorCompat gestureDetector;

    private FragmentHistoryMonthBinding binding;

    private UnitActivity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is any other activity type.
        activity = (UnitActivity) getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryMonthBinding.inflate(inflater, container, false);

        binding.calendarGrid.setAdapter(adapter);
        // Receives only the touches the grid forwards through onCalendarTouch.
        gestureDetector = new GestureDetectorCompat(app, this);

        binding.calendarNextButton.setOnClickListener(this::onNextMonth);
        binding.calendarPrevButton.setOnClickListener(this::onPreviousMonth);
        binding.calendarGrid.setOnItemClickListener(this::onDayClicked);
        binding.calendarGrid.setOnTouchListener(this::onCalendarTouch);

        // The next button is hidden while today's month is shown; INVISIBLE keeps its place in the
        // layout.
        if (YearMonth.from(activity.getDateTime()).equals(YearMonth.from(today))) {
            binding.calendarNextButton.setVisibility(View.INVISIBLE);
        } else {
            binding.calendarNextButton.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }

    public boolean onCalendarTouch(View view, MotionEvent motionEvent) {
        // A false result lets the grid handle the event itself, so item clicks keep working.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private void onPreviousMonth(View view) {
        // ZonedDateTime.minus clamps the day of month, so the 31st moved into a 30-day month
        // becomes the 30th.
        activity.setDateTime(activity.getDateTime().minus(1, ChronoUnit.MONTHS));
        if (!YearMonth.from(activity.getDateTime()).equals(YearMonth.from(today)))
            binding.calendarNextButton.setVisibility(View.VISIBLE);
        // Runs after the date change because loadMonth reads the month from the activity.
        loadMonth();
    }

    private void onNextMonth(View view) {
        activity.setDateTime(activity.getDateTime().plus(1, ChronoUnit.MONTHS));
        if (YearMonth.from(activity.getDateTime()).equals(YearMonth.from(today)))
            binding.calendarNextButton.setVisibility(View.INVISIBLE);
        loadMonth();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, so the first display and each return to this fragment fetch the
        // shown month again.
        loadMonth();
    }

    public void onDayClicked(AdapterView<?> parent, View view, int position, long id) {
        // Only cells up to and including today open a day; later cells in the grid are ignored.
        if (adapter.getItem(position).isBefore(LocalDate.now().plusDays(1))) {
            // The tapped day is stored in the activity before the switch, so it is in place when
            // the new fragment starts.
            activity.setDateTime(adapter.getItem(position).atStartOfDay(ZoneId.systemDefault()));
            activity.showFragment(new DrivesFragment());
        }
    }

    private void loadMonth() {
        // Shown here and hidden again in both callbacks.
        activity.getLoadingDialog().show();

        YearMonth yearMonth = YearMonth.from(activity.getDateTime());
        // Half-open range from midnight on the 1st to midnight on the 1st of the next month, in
        // the device zone; for a 30-day month with no clock change the two values differ by
        // 2,592,000 seconds.
        long fromDate = yearMonth.atDay(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long toDate = yearMonth.plusMonths(1).atDay(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();

        driveService.getDrives(activity.getUnit().getId(), fromDate, toDate).enqueue(new Callback<DrivesBook>() {
                    // Starts empty, so a failed or unsuccessful request renders the month with no
                    // marked days.
                    final Set<Integer> days = new HashSet<>();

                    // request failed: the month is shown without marked days
                    @Override
                    public void onFailure(Call<DrivesBook> call, Throwable throwable) {
                        activity.getLoadingDialog().hide();
                        // Skips rendering if the user moved to another month while this request
                        // was running.
                        if (!yearMonth.equals(YearMonth.from(activity.getDateTime()))) return;
                        renderCalendar(days);
                    }

                    // marks the days of the month that have drives; the answer for a month that
                    // is no longer shown is dropped
                    @Override
                    public void onResponse(Call<DrivesBook> call, Response<DrivesBook> response) {
                        activity.getLoadingDialog().hide();
                        if (!yearMonth.equals(YearMonth.from(activity.getDateTime()))) return;

                        if (response.isSuccessful()) {
                            // Takes the third dash-separated part of each day string as the day of
                            // month, so a value ending in -07 gives 7; a non-number there throws
                            // NumberFormatException.
                            for (Datum data : response.body().getResponse().getData()) {
                                days.add(Integer.parseInt(data.getDay().split("-")[2]));
                            }
                        }
                        // Also reached for unsuccessful responses, which render with the empty
                        // set.
                        renderCalendar(days);
                    }
                });
    }

    private void renderCalendar(Set<Integer> daysWithDrives) {
        // The pattern gives the standalone month name and the year in the default locale.
        binding.calendarDateDisplay.setText(DateTimeFormatter.ofPattern("LLLL yyyy").format(activity.getDateTime()));
        YearMonth yearMonth = YearMonth.from(activity.getDateTime());

        ArrayList<LocalDate> cells = new ArrayList<>();

        // Starts at the Monday of the ISO week holding the 1st; if the 1st is a Sunday this goes
        // back six days.
        cells.add(activity.getDateTime().withDayOfMonth(1).with(DayOfWeek.MONDAY).toLocalDate());

        // Six weeks of seven cells always cover a month: at most six leading days plus 31 days is
        // 37.
        while(cells.size() < 42) {
            cells.add(cells.get(cells.size() - 1).plusDays(1));
        }

        // daysWithDrives holds bare day-of-month numbers, which only name cells of yearMonth.
        adapter.setData(cells, yearMonth, daysWithDrives);
    }

    /**
     * Only onFling acts on gestures; the other callbacks do nothing and report the event
     * unhandled.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        try {
            float diffY = motionEvent1.getY() - motionEvent.getY();
            float diffX = motionEvent1.getX() - motionEvent.getX();
            // A swipe counts only when it is mostly horizontal and exceeds both 100 pixels and 100
            // pixels per second.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    // A left-to-right swipe, with positive diffX, goes back one month.
                    if (diffX > 0) {
                        onPreviousMonth(null);
                    } else { // swipe right to left
                        // Forward moves are allowed only while the shown month is before today's
                        // month, matching the hidden next button.
                        if (YearMonth.from(activity.getDateTime()).isBefore(YearMonth.from(today))) {
                            onNextMonth(null);
                        }
                    }
                    // Reports the fling as handled even when a forward swipe at the current month
                    // did nothing.
                    return true;
                }
            }
        } catch (Exception exception) {
            // Any exception is printed and the fling is reported unhandled.
            exception.printStackTrace();
        }
        return false;
    }
}
