/*
 * Lists the drive types stored in SessionStore under DRIVE_TYPES and returns the chosen position
 * as the purpose extra with RESULT_OK. The add button opens AddCustomDriveTypeActivity, and when
 * it succeeds this screen finishes with the index just after the listed types. Back, from the
 * button or the system, returns RESULT_CANCELED.
 */
package sk.valretix.tssmonitoring.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import javax.inject.Inject;

import adapters.DriveTypeAdapter;
import databinding.DriveTypesBinding;
import store.SessionStore;
import sk.valretix.tssmonitoring.BaseApp;

public class DriveTypesActivity extends Hilt_DriveTypesActivity {


    private DriveTypesBinding binding;

    private DriveTypeAdapter adapter;

    @Inject
    BaseApp app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DriveTypesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Raw cast: the stored list is used as is, so its order defines the returned positions.
        adapter = new DriveTypeAdapter((List) SessionStore.getInstance().get("DRIVE_TYPES"));
        binding.list.setAdapter(adapter);

        binding.list.setEmptyView(binding.emptyView);

        binding.list.setOnItemClickListener(this::onItemClick);

        binding.backButton.setOnClickListener(this::back);
        binding.addButton.setOnClickListener(this::add);
    }


    public void back(View v) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }



    public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
        Intent intent = new Intent();
        intent.putExtra("purpose", pos);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches add. The purpose is adapter.getCount(), one past the last listed
        // type: with five types it returns 5.
        if(requestCode == 2 && resultCode == RESULT_OK){
            Intent intent = new Intent();
            intent.putExtra("purpose", adapter.getCount());
            setResult(Activity.RESULT_OK, intent);

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        app.log("debug", "lifecycle", "Ukoncenie Activity na vyber ucelu jazdy");
    }

    @Override
    protected void onPause() {
        super.onPause();

        app.log("debug", "lifecycle", "Pauznutie Activity na vyber ucelu jazdy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.log("debug", "lifecycle", "Spustenie Activity na vyber ucelu jazdy");
    }

    public void add(View v) {
        Intent intent = new Intent(this, AddCustomDriveTypeActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Routes system back through back so it also sets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        back(null);
    }
}
