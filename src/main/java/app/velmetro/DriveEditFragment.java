/*
 * Edits one drive. The drive id is read from SessionStore, then the drive is fetched, then the
 * list of drive types, and on save a request built from the editable fields is sent. The note,
 * purpose and business/private sections are hidden unless the user holds the matching permission,
 * and onSaveClick checks the same permissions, so a hidden field is never sent. The type list is
 * shared with DriveTypesActivity through SessionStore under DRIVE_TYPES, and a new purpose comes
 * back as NEW_PURPOSE with its index in the result intent. When the fragment is destroyed, a close
 * request for the same drive id is sent.
 */
package app.velmetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import toast.ToastMaker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store.SessionStore;

import java.util.List;

import network.ApiService;

import app.databinding.EditDriveBinding;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.activities.DriveTypesActivity;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.Default;
import sk.valretix.tssmonitoring.model.DriveTypes.DriveType;
import sk.valretix.tssmonitoring.model.DriveTypes.DriveTypes;
import sk.valretix.tssmonitoring.model.DrivesBookRead.DrivesBookRead;
import sk.valretix.tssmonitoring.model.Requests.DefaultRequest;
import sk.valretix.tssmonitoring.model.Requests.DriveBooksRequest;
import sk.valretix.tssmonitoring.model.UserInfo.Permission;

public class DriveEditFragment extends Hilt_DriveEditFragment {

    private EditDriveBinding binding;
    /**
     * Cast from getActivity() in onCreateView. It supplies the loading dialog, fragment navigation
     * and back, so the host must be a UnitActivity.
     */
    private UnitActivity activity;
    /**
     * Read from SessionStore key DRIVE_ID, which DrivesFragment sets just before showing this
     * fragment. The load, save and close requests all use it.
     */
    private String driveId;
    /**
     * Server types with a 'none' entry inserted at index 0. It stays null until loadDriveTypes
     * gets a successful response.
     */
    private List<DriveType> driveTypes;
    /**
     * driveService and app are package-private because DriveEditFragment_MembersInjector assigns
     * them directly.
     */
    ApiService driveService;
    BaseApp app;
    /**
     * Index into driveTypes of the shown purpose. 0 is the 'none' entry, so with no id or no
     * matching id 'none' is displayed.
     */
    private int selectedTypeIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditDriveBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        // A host that is not a UnitActivity throws ClassCastException here.
        activity = (UnitActivity) getActivity();

        driveId = (String) SessionStore.getInstance().get("DRIVE_ID");
        // hide the sections the user has no permission for
        if (!app.getUserInfo().getPermissions().contains(Permission.NOTE)) {
            binding.noteGroup.setVisibility(View.GONE);
        }
        if (!app.getUserInfo().getPermissions().contains(Permission.CUSTOMDRIVETYPE)) {
            binding.purposeGroup.setVisibility(View.GONE);
        }
        if (!app.getUserInfo().getPermissions().contains(Permission.DRIVETYPE)) {
            binding.typeGroup.setVisibility(View.GONE);
        }
        // Listeners exist before the requests below finish, so a save can run while driveTypes is
        // still null; onSaveClick allows for that.
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.purposeChangeButton.setOnClickListener(this::onAddDriveTypeClick);

        // load drive details
        activity.getLoadingDialog().show();
        // The progress dialog stays up until loadDriveTypes finishes, or until a refusal or failure
        // of this request.
        driveService.getDriveBook(new DefaultRequest(driveId)).enqueue(new Callback<>() {
            // The loading dialog is hidden only on a refusal or HTTP error here; on success
            // loadDriveTypes hides it.
            @Override
            public void onResponse(Call<DrivesBookRead> call, Response<DrivesBookRead> response) {
                if (response.isSuccessful()) {
                    DrivesBookRead drive = response.body();
                    // A non-null error in the data means editing is refused. The dialog is hidden
                    // and an alert returns to DrivesFragment when OK is pressed.
                    if (drive.getResponse().getData().getError() != null) {
                        activity.getLoadingDialog().hide();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(getResources().getString(R.string.edit_blocked));
                        builder.setPositiveButton("OK", (dialogInterface, i) -> activity.showFragment(new DrivesFragment()));
                        // Not cancelable, so the alert cannot be dismissed in a way that leaves
                        // the editor open on a refused drive.
                        builder.setCancelable(false);
                        final AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        // Only the exact string 'private' checks the private button; every other
                        // value checks business.
                        if (drive.getResponse().getData().getDriveType().equals("private")) {
                            binding.typePrivate.setChecked(true);
                        } else {
                            binding.typeBusiness.setChecked(true);
                        }
                        if (drive.getResponse().getData().getNote() != null) {
                            binding.note.setText(drive.getResponse().getData().getNote());
                        }
                        // Passes the drive's current custom type id, which may be null, so
                        // loadDriveTypes can select it after the list arrives.
                        loadDriveTypes(drive.getResponse().getData().getDriveCustomTypeId());
                    }
                } else {
                    activity.getLoadingDialog().hide();
                    ToastMaker.error(activity, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                }
            }

            @Override
            public void onFailure(Call<DrivesBookRead> call, Throwable throwable) {
                // A network failure only hides the dialog, leaving an empty form with no message.
                activity.getLoadingDialog().hide();
            }
        });

        return root;
    }

    @Override
    public void onDestroy() {
        // Sent on every destroy, even if the load failed or was refused. Both callbacks ignore the
        // outcome.
        driveService.closeDriveBook(new DefaultRequest(driveId)).enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<Default> call, Response<Default> response) {
            }

            @Override
            public void onFailure(Call<Default> call, Throwable throwable) {
            }
        });
        super.onDestroy();
    }

    public void onAddDriveTypeClick(View v) {
        // Request code 1 is what onActivityResult matches to recognise this reply.
        startActivityForResult(new Intent(app, DriveTypesActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The chosen index arrives as extra 'purpose', defaulting to 0, the 'none' entry.
                selectedTypeIndex = data.getIntExtra("purpose", 0);
                // An index at or beyond the end marks a purpose not yet in the list, so it is
                // taken from NEW_PURPOSE and appended. Example: with 5 entries, index 5 appends
                // it, and it then sits at index 5.
                if (selectedTypeIndex >= driveTypes.size()) {
                    driveTypes.add((DriveType) SessionStore.getInstance().get("NEW_PURPOSE"));
                }
                binding.purpose.setText(driveTypes.get(selectedTypeIndex).getTitle());
            }
            // Runs for any result on request 1, cancel included, so SessionStore holds the same
            // list object after an append.
            SessionStore.getInstance().put("DRIVE_TYPES", driveTypes);
        }
    }

    /**
     * Shows the dialog, builds a request holding only the fields the user may edit, and on success
     * goes back.
     */
    public void onSaveClick(View v) {
        activity.getLoadingDialog().show();
        DriveBooksRequest request = new DriveBooksRequest(driveId);
        if (app.getUserInfo().getPermissions().contains(Permission.NOTE)) {
            request.setNote(binding.note.getText().toString());
        }
        // Without the type list (not loaded yet, or failed) the custom type is not sent, so the
        // server keeps it.
        if (app.getUserInfo().getPermissions().contains(Permission.CUSTOMDRIVETYPE) && driveTypes != null) {
            // Sends the id of the entry at selectedTypeIndex; index 0 sends the 'none' entry's id.
            request.setCustomDriveType(driveTypes.get(selectedTypeIndex).getId());
        }
        if (app.getUserInfo().getPermissions().contains(Permission.DRIVETYPE)) {
            // Sends the business value when that button is checked, otherwise 'private', even if
            // neither button is checked.
            request.setDriveType(binding.typeBusiness.isChecked() ? "bussiness" : "private");
        }
        driveService.saveDriveBook(request).enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<Default> call, Response<Default> response) {
                activity.getLoadingDialog().hide();
                // A refused save (an HTTP error, or an error in the data) keeps the editor open.
                if (response.isSuccessful() && (response.body().getResponse().getDefaultData() == null
                        || response.body().getResponse().getDefaultData().getError() == null)) {
                    // Success needs both an HTTP success and either no default data or default
                    // data with no error.
                    activity.back(null);
                } else {
                    ToastMaker.error(activity, getResources().getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                }
            }

            @Override
            public void onFailure(Call<Default> call, Throwable throwable) {
                activity.getLoadingDialog().hide();
                // isOnline separates a failure with no connection from other failures; only the
                // latter are printed.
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
     * Fetches all drive types and prepends 'none', so index 0 means no custom type. It then stores
     * the list in SessionStore and shows the title matching id, the drive's custom type id or
     * null.
     */
    private void loadDriveTypes(String id) {
        driveService.getDriveTypes().enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<DriveTypes> call, Response<DriveTypes> data) {
                // This is the last step of the loading chain begun in onCreateView, so the dialog
                // is hidden before anything else.
                activity.getLoadingDialog().hide();
                // On an HTTP error driveTypes stays null and no message appears; a later save then
                // leaves the custom type out.
                if (data.isSuccessful()) {
                    driveTypes = data.body().getResponse().getData();
                    // Inserting at 0 shifts every server entry up by one, so the server's first
                    // type sits at index 1.
                    driveTypes.add(0, new DriveType(getResources().getString(R.string.none)));
                    SessionStore.getInstance().put("DRIVE_TYPES", driveTypes);
                    // Matches by id. Example: an id equal to the server's third type (server index
                    // 2) gives selectedTypeIndex 3. With no match, the earlier value is kept.
                    if (id != null) {
                        for (int i = 0; i < driveTypes.size(); i++) {
                            DriveType purposeItem = driveTypes.get(i);
                            if (id.equals(purposeItem.getId())) {
                                selectedTypeIndex = i;
                                break;
                            }
                        }
                    }
                    binding.purpose.setText(driveTypes.get(selectedTypeIndex).getTitle());
                }
            }

            @Override
            public void onFailure(Call<DriveTypes> call, Throwable throwable) {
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
}
