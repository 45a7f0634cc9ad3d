/*
 * Feeds DriveType entries to an AdapterView, with one row per entry showing only its title.
 * getView reuses a recycled row by reading the holder stored in its tag, or else inflates
 * list_item, binds a new holder and stores it in the tag. The list given to the constructor is
 * kept by reference and is never replaced.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import databinding.DriveTypeRowBinding;

import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.model.DriveTypes.DriveType;

public class DriveTypeAdapter extends BaseAdapter {

  private List<DriveType> driveTypes;

  public DriveTypeAdapter(List<DriveType> driveTypes) {
    this.driveTypes = driveTypes;
  }

  @Override
  public int getCount() {
    return driveTypes.size();
  }

  @Override
  public DriveType getItem(int position) {
    return driveTypes.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids follow order and are not tied to a particular drive
    // type.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    DriveTypeAdapter.DriveTypeViewHolder holder;

    if (convertView != null) {
      holder = (DriveTypeAdapter.DriveTypeViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
      holder = new DriveTypeAdapter.DriveTypeViewHolder(convertView);
      convertView.setTag(holder);
    }

    // Only the title is written, so every other property of the row comes from the layout itself.
    holder.binding.title.setText(driveTypes.get(position).getTitle());

    return convertView;
  }

  static class DriveTypeViewHolder {
    DriveTypeRowBinding binding;

    DriveTypeViewHolder(View view) {
      binding = DriveTypeRowBinding.bind(view);
    }
  }
}
