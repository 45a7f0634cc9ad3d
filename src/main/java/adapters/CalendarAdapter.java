/*
 * Backs a month calendar grid. setData swaps in the list of dates, the month to show and the set
 * of marked day numbers, then notifies the grid. getView turns each date into a cell. Dates from
 * other months become invisible placeholders. Today, weekday and weekend cells each get their own
 * background, and a marker shows on days found in the marked set.
 */
package adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.CalendarDayBinding;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import sk.valretix.pmmonitoring.R;

public class CalendarAdapter extends BaseAdapter {
    private ArrayList<LocalDate> dates = new ArrayList<>();
    private YearMonth month = YearMonth.now();
    /**
     * Raw set that is checked with an autoboxed int day-of-month, so only Integer day numbers such
     * as 3 or 17 ever match. Storing LocalDate values here would never light a marker.
     */
    private Set markedDays = new HashSet();

    static class DayViewHolder {
        CalendarDayBinding binding;

        DayViewHolder(View v) {
            this.binding = CalendarDayBinding.bind(v);
        }
    }

    /**
     * Keeps the caller's references without copying them. notifyDataSetChanged makes the grid
     * rebind every cell against the new month and marks.
     */
    public void setData(ArrayList<LocalDate> dates, YearMonth month, Set markedDays) {
        this.dates = dates;
        this.month = month;
        this.markedDays = markedDays;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.dates.size();
    }

    public LocalDate getItem(int position) {
        return this.dates.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DayViewHolder holder;
        View rowView;
        // Recycled cells get their holder back from the tag that was set when they were inflated.
        if (convertView != null) {
            rowView = convertView;
            holder = (DayViewHolder) convertView.getTag();
        } else {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar_day, parent, false);
            holder = new DayViewHolder(rowView);
            rowView.setTag(holder);
        }
        Resources res = parent.getResources();
        LocalDate date = getItem(position);
        // A cell from another month keeps its grid slot but turns INVISIBLE (4). This keeps day
        // columns aligned, and the in-month branch sets VISIBLE (0) again on recycled cells.
        if (YearMonth.from(date).equals(this.month)) {
            holder.binding.day.setText(String.valueOf(date.getDayOfMonth()));
            rowView.setVisibility(0);
            if (date.equals(LocalDate.now())) {
                holder.binding.day.setBackgroundResource(R.drawable.circle_day_current);
                holder.binding.day.setTextColor(res.getColor(R.color.item_color));
            } else {
                holder.binding.day.setTextColor(res.getColor(R.color.white));
                // columns 5 and 6 of the week grid are the weekend
                int column = position % 7;
                if (column != 5 && column != 6) {
                    holder.binding.day.setBackgroundResource(R.drawable.circle_day_normal);
                } else {
                    holder.binding.day.setBackgroundResource(R.drawable.circle_day_weekend);
                }
            }
            // With markedDays {3, 17}, the marker shows on the 3rd and 17th. Other days hide it as
            // INVISIBLE so the cell size stays the same.
            if (this.markedDays.contains(date.getDayOfMonth())) {
                holder.binding.traceCount.setVisibility(0);
            } else {
                holder.binding.traceCount.setVisibility(4);
            }
        } else {
            rowView.setVisibility(4);
        }
        return rowView;
    }
}
