/*
 * Holds console log entries in memory and shows each one as a single text line built from time,
 * level tag and message. The text color depends on the entry's level.
 */
package adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.ConsoleLogItemBinding;

import java.util.ArrayList;
import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.model.Requests.Logs.ConsoleLog;

public class ConsoleLogAdapter extends BaseAdapter {
    private final String separator = " ";
    /**
     * Public and mutable. addLog does not notify, so after adding, callers must call
     * notifyDataSetChanged for the list to show new entries.
     */
    public List<ConsoleLog> logs = new ArrayList();

    static class LogViewHolder {
        ConsoleLogItemBinding binding;

        LogViewHolder(View v) {
            this.binding = ConsoleLogItemBinding.bind(v);
        }
    }

    public void addLog(ConsoleLog log) {
        this.logs.add(log);
    }

    public int getCount() {
        return this.logs.size();
    }

    public ConsoleLog getItem(int position) {
        return this.logs.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LogViewHolder holder;
        View rowView;
        if (convertView != null) {
            holder = (LogViewHolder) convertView.getTag();
            rowView = convertView;
        } else {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_log_debug, parent, false);
            holder = new LogViewHolder(rowView);
            rowView.setTag(holder);
        }
        ConsoleLog log = this.logs.get(position);
        holder.binding.message.setText(buildLine(log));
        // Levels 2 and 3 get their own colors. Any other level, including 1, is drawn in black.
        switch (log.getLevel()) {
            case 2:
                holder.binding.message.setTextColor(Color.parseColor("#007AC0"));
                break;
            case 3:
                holder.binding.message.setTextColor(Color.parseColor("#FF0000"));
                break;
            default:
                holder.binding.message.setTextColor(Color.parseColor("#000000"));
                break;
        }
        return rowView;
    }

    /**
     * Builds the line as "<time> <tag> <message> ". Levels 1 and 2 give "I:", level 3 gives "E:",
     * and any other level gives no tag but keeps both spaces. For example, "9:05:07 I: ready "
     * ends with a trailing space.
     */
    private StringBuilder buildLine(ConsoleLog log) {
        StringBuilder sb = new StringBuilder();
        sb.append(formatTime(log.getTime()));
        sb.append(" ");
        switch (log.getLevel()) {
            case 1:
            case 2:
                sb.append("I:");
                break;
            case 3:
                sb.append("E:");
                break;
        }
        sb.append(" ");
        sb.append(log.getMessage());
        sb.append(" ");
        return sb;
    }

    @SuppressLint({"DefaultLocale"})
    private String formatTime(long time) {
        // %tk is the hour 0–23 without padding, and %<tM and %<tS are two-digit minutes and
        // seconds. The "<" flag reuses the same argument, which is read as epoch milliseconds in
        // the default time zone.
        return String.format("%tk:%<tM:%<tS", time);
    }
}
