/*
 * Shows units in a searchable list and opens a unit's detail screen on tap. onCreate builds the
 * UnitListAdapter from the units argument, or an empty one without arguments. onCreateView
 * attaches the adapter and an empty view to the list, sends each search edit to the host in
 * lowercase and registers the search field with the host. New data reaches the list through
 * updateUnits, which hands it to the adapter. The host must be a MainActivity, because it is cast
 * and then used for logging, tab state, search and Bluetooth state.
 */
package sk.valretix.tssmonitoring.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import adapters.UnitListAdapter;

import app.databinding.FragmentUnitListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.activities.MainActivity;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.Units.Unit;

public class UnitListFragment extends Fragment {

    private MainActivity activity;
    private UnitListAdapter adapter;
    private FragmentUnitListBinding binding;

    @Override
    public void onPause(){
        super.onPause();
        ((BaseApp) activity.getApplicationContext()).log("debug", "lifecycle", "Pauznutie Fragmentu Zoznam Vozidiel");
    }

    @Override
    public void onResume(){
        super.onResume();
        // Tells the host that the list tab, not the map tab, is showing; MainMapFragment passes
        // true.
        activity.updateMapTabs(false);
        ((BaseApp) activity.getApplicationContext()).log("debug", "lifecycle", "Spustenie Fragmentu Zoznam Vozidiel");
    }

    /**
     * Updates that arrive before onCreate has built the adapter are dropped.
     */
    public void updateUnits(final List<Object> val) {
        if (adapter == null)
            return;

        adapter.updateUnits(val);
    }

    public void onUnitClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Only entries that are Unit instances open the detail screen; taps on any other item do
        // nothing.
        final Object item = adapter.getItem(position);
        if (item instanceof Unit) {
            final Intent intent = new Intent(activity, UnitActivity.class);
            Unit u = ((Unit) item);
            // This putExtra overload takes the Unit object itself, so Unit must be Parcelable or
            // Serializable, and the Bluetooth address is also sent as a separate string extra.
            intent.putExtra("unit", (Unit) item);
            intent.putExtra("unit_bt_address", u.getBluetoothAddress());
            // Carries whether Bluetooth is currently enabled on the host, under the key
            // btRequestShown.
            intent.putExtra("btRequestShown", activity.isBluetoothEnabled());
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (MainActivity) getActivity();

        final Bundle intentExtras = getArguments();
        if (intentExtras == null) {
            this.adapter = new UnitListAdapter();
        } else {
            // The units list is read from the arguments with an unchecked raw ArrayList cast and
            // handed straight to the adapter.
            this.adapter = new UnitListAdapter((ArrayList) intentExtras.getSerializable("units"));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        this.binding = FragmentUnitListBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        binding.unitList.setAdapter(adapter);
        binding.unitList.setEmptyView(binding.emptyView);
        binding.searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(final Editable s) {
                // Reads the field's current text, not the Editable passed in, and lowercases it in
                // the default locale, so "Bus 12" reaches the activity as "bus 12" after every
                // edit.
                activity.onSearchQueryChanged(binding.searchField.getText().toString().toLowerCase(Locale.getDefault()));
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {}

            @Override
            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {}
        });

        binding.unitList.setOnItemClickListener(this::onUnitClick);
        // Each onCreateView inflates a new search field and hands it to the activity, replacing
        // the one it was given before.
        activity.setSearchField(binding.searchField);

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseApp) activity.getApplicationContext()).log("debug", "lifecycle", "Ukoncenie Fragmentu Zoznam Vozidiel");
    }
}
