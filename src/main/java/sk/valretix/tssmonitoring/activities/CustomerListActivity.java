/*
 * Lets the user enable or disable centers and groups shown in one combined list. A tap toggles the
 * matching object in the separate center or group list, found by id, and refreshes the adapter.
 * Changes apply in place, so accept and back both just close the screen.
 */
package sk.valretix.tssmonitoring.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import javax.inject.Inject;

import adapters.CenterAdapter;
import databinding.CustomerListBinding;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.UserInfo.Group;
import sk.valretix.tssmonitoring.model.UserInfo.MyCenter;

public class CustomerListActivity extends Hilt_CustomerListActivity {


    private CustomerListBinding binding;

    private CenterAdapter adapter;

    @Inject
    BaseApp app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = CustomerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new CenterAdapter(app);
        binding.list.setAdapter(adapter);

        binding.list.setEmptyView(binding.emptyView);

        binding.list.setOnItemClickListener(this::onItemClick);

        binding.backButton.setOnClickListener(this::back);
        binding.acceptButton.setOnClickListener(this::accept);
    }


    /**
     * Maps a combined-list position to the index of the same item in getOnlyCenters or
     * getOnlyGroups by matching ids. Example: combined [C1, C2, G1] with groups [G1] maps position
     * 2 to 0.
     */
    private int toListPosition(int gridPosition){
        int offset = 0;

        Object o = app.getUserInfo().getCenterAndGroups().get(gridPosition);

        if(o instanceof MyCenter){

            MyCenter c = (MyCenter)o;

            for (MyCenter center : app.getUserInfo().getOnlyCenters()) {
                if (center.getId().equals(c.getId())){
                    return offset;
                }

                offset++;
            }

        } else if(o instanceof Group){

            Group c = (Group)o;

            for (Group group : app.getUserInfo().getOnlyGroups()) {
                if (group.getId().equals(c.getId())){
                    return offset;
                }

                offset++;
            }
        }

        // not found in the separate lists: keep the combined position
        return  gridPosition;
    }



    /**
     * The new state is the opposite of the combined-list item's flag and is written to the entry
     * at the mapped index of the separate list.
     */
    public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
        Object o = app.getUserInfo().getCenterAndGroups().get(pos);

        int offset = toListPosition(pos);


        if(o instanceof MyCenter){
            MyCenter c = (MyCenter)o;
            app.getUserInfo().getOnlyCenters().get(offset).setEnabled(!c.isEnabled());
        }

        if(o instanceof Group){
            Group c = (Group)o;
            app.getUserInfo().getOnlyGroups().get(offset).setEnabled(!c.isEnabled());

        }


        // Redraws rows so the new enabled state shows.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        app.log("debug", "lifecycle", "Ukoncenie Activity so strediskami");
    }

    @Override
    protected void onPause() {
        super.onPause();

        app.log("debug", "lifecycle", "Pauznutie Activity so strediskami");
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.log("debug", "lifecycle", "Spustenie Activity so strediskami");
    }


    /**
     * Nothing to save, since taps already changed the user info.
     */
    public void accept(View v) {

        finish();
    }

    public void back(View v) {
        finish();
    }
}
