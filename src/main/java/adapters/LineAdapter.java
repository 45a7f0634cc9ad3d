/*
 * Shows key/value lines in a list, and sends call requests to the VehicleMapFragment it was built
 * with. setLines swaps the list and redraws it. getView reuses recycled rows through the holder in
 * the view tag, sets the key text, and then fills the value according to the line type. Tapping
 * the value of a "person" line that has a phone number calls callback.onCallRequested with that
 * number.
 */
package adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import databinding.LineRowBinding;

import app.velmetro.VehicleMapFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.model.Units.Line;

public class LineAdapter extends BaseAdapter {

  /**
   * Starts empty so getCount returns 0 before setLines is first called.
   */
  private List<Line> lines = new ArrayList<>();
  private VehicleMapFragment callback;

  public LineAdapter(VehicleMapFragment callback) {
    this.callback = callback;
  }

  public void setLines(List<Line> items) {
    this.lines = items;
    super.notifyDataSetChanged();
  }

  @Override
  public Line getItem(int i) {
    return lines.get(i);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getCount() {
    return lines.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LineAdapter.LineViewHolder holder;

    // A recycled row's tag holds the holder set when it was inflated, so the binding is not looked
    // up again.
    if (convertView != null) {
      holder = (LineAdapter.LineViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_line, parent, false);
      holder = new LineAdapter.LineViewHolder(convertView);
      convertView.setTag(holder);
    }

    Line line = getItem(position);

    holder.binding.keyText.setText(line.getKey());
    // A "person" line shows its name, with a call button when it has a phone; any other type
    // shows its value as text.
    switch (line.getType()) {
      case "person":
        //value
        if (line.getValueObj().getPhone() != null) {
          holder.binding.callButton.setVisibility(View.VISIBLE);
          // The rounded green background marks the value as tappable, alongside the visible call
          // button.
          holder.binding.valueContainer.setBackgroundResource(R.drawable.bg_round_rectangle);
          holder.binding.valueContainer.setBackgroundTintList(ColorStateList.valueOf(parent.getResources().getColor(R.color.green_light)));
          holder.binding.valueContainer.setOnClickListener(view -> callPhone(line, view));
        } else {
          // Every branch resets the button, the background and the listener, so a recycled row
          // never keeps another line's call action.
          holder.binding.callButton.setVisibility(View.GONE);
          holder.binding.valueContainer.setBackground(null);
          holder.binding.valueContainer.setOnClickListener(null);
        }
        // A null first name or surname becomes an empty string.
        holder.binding.valueText.setText(String.format("%s %s", Objects.toString(line.getValueObj().getName(), ""), Objects.toString(line.getValueObj().getSurname(), "")));
        break;
      case "text":
      // Any type other than "person", including an unknown one, is shown as plain text from
      // getValueStr.
      default:
        holder.binding.callButton.setVisibility(View.GONE);
        holder.binding.valueContainer.setBackground(null);
        holder.binding.valueContainer.setOnClickListener(null);
        holder.binding.valueText.setText(line.getValueStr());
        break;
    }

    // first line gets white text
    if (position == 0) {
      holder.binding.valueText.setTextColor(parent.getResources().getColor(R.color.white));
    }

    return convertView;
  }

  private void callPhone(Line line, View view) {
    callback.onCallRequested(line.getValueObj().getPhone());
  }

  static class LineViewHolder {
    LineRowBinding binding;

    LineViewHolder(View view) {
      binding = LineRowBinding.bind(view);
    }
  }
}
