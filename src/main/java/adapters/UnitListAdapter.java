/*
 * Feeds a ListView from one flat list that mixes unit rows and header rows. getItemViewType splits
 * the rows into two kinds, so the ListView only hands back a recycled convertView of the same
 * kind. getView inflates a layout only when there is nothing to recycle, keeps its binding in the
 * view's tag, and fills the row on every call. Unit rows are filled by bindUnit, which shows
 * missing values as empty text.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.CarInfoBinding;
import app.databinding.NameItemBinding;

import java.util.ArrayList;
import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.model.Units.Person;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.model.UserInfo.Group;
import sk.valretix.tssmonitoring.model.UserInfo.MyCenter;

/**
 * The unit list of MainActivity's first page. Items are Units, each shown as a car_info row, and
 * MyCenter or Group headers, shown as a name_item row above the units that belong to them.
 */
public class UnitListAdapter extends BaseAdapter {
    /**
     * Positions index straight into this list, and updateUnits replaces it as a whole.
     */
    private List<Object> items;

    public UnitListAdapter() {
        this(null);
    }

    /**
     * A null list, as when the "units" argument is missing, gives an empty adapter.
     */
    public UnitListAdapter(ArrayList<Object> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    /**
     * The caller's list is kept as it is, not copied; notifyDataSetChanged makes the ListView ask
     * again for getCount and getView.
     */
    public void updateUnits(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so after an update an id can point to a different item.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the values getItemViewType returns (0 and 1), because the ListView keeps
        // one recycle pool per type.
        return 2;
    }

    /**
     * 1 for a unit row, 0 for a header row.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof Unit ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        if (item instanceof Unit) {
            // A recycled view always comes from the Unit pool, so its tag is a CarInfoBinding and
            // the cast below holds.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_info, parent, false);
                convertView.setTag(CarInfoBinding.bind(convertView));
            }
            bindUnit((CarInfoBinding) convertView.getTag(), (Unit) item);
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_item, parent, false);
                convertView.setTag(NameItemBinding.bind(convertView));
            }
            // An item that is neither a MyCenter nor a Group falls back to String.valueOf, so a
            // null item shows "null".
            String name = item instanceof MyCenter ? ((MyCenter) item).getName()
                    : item instanceof Group ? ((Group) item).getName() : String.valueOf(item);
            ((NameItemBinding) convertView.getTag()).name.setText(name);
        }
        return convertView;
    }

    private static void bindUnit(CarInfoBinding binding, Unit unit) {
        binding.carName.setText(unit.getName());
        binding.SPZText.setText(unit.getVehicleRegistration());
        Person driver = unit.getDriver();
        // Missing parts become empty and trim removes the space left over: name "Jan" with a null
        // surname gives "Jan", and no driver gives "".
        binding.driverText.setText(driver == null ? ""
                : ((driver.getName() == null ? "" : driver.getName()) + " "
                + (driver.getSurname() == null ? "" : driver.getSurname())).trim());
        binding.fuelText.setText(unit.getFuel() == null ? "" : unit.getFuel());
        // A speed of 50 gives "50 km/h"; a null speed leaves the field empty.
        binding.speedText.setText(unit.getGpsSpeed() == null ? "" : unit.getGpsSpeed() + " km/h");
        // Boolean.TRUE.equals treats null as false, so the icon only shows when the flag is
        // exactly true.
        binding.imageBt.setVisibility(Boolean.TRUE.equals(unit.getBluetooth()) ? View.VISIBLE : View.GONE);
    }
}
