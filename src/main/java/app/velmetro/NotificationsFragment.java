package app.velmetro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NotificationAdapter;

import common.Resource;

import databinding.FragmentNotificationsBinding;

import interfaces.NotificationHost;

import network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastMaker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Default;
import sk.valretix.tssmonitoring.model.Notifications.Notification;
import sk.valretix.tssmonitoring.model.Notifications.Notifications;
import sk.valretix.tssmonitoring.viewModels.NotificationsViewModel;

/**
 * Notifications list of the host's unit, or of all units when the host has none. Pages of 20 are
 * loaded as the list is scrolled to its end.
 */
public class NotificationsFragment extends Hilt_NotificationsFragment {
    /**
     * These injected fields are filled during onAttach, so they are null before it and set by the
     * time onCreate runs.
     */
    @Inject
    public SharedPreferences preferences;
    @Inject
    public ApiService repository;
    @Inject
    public BaseApp app;

    private NotificationHost host;
    private NotificationsViewModel viewModel;
    private NotificationAdapter adapter;

    /**
     * How many notifications the list held before the last page arrived.
     */
    private int shownCount = 0;
    /**
     * Set while a page is being loaded, so one scroll asks for one page.
     */
    private boolean loading = false;
    /**
     * Set once a page comes back short or fails; no further pages are asked for.
     */
    private boolean finished = false;

    /**
     * The Activity must implement NotificationHost; otherwise onCreate fails with
     * ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is UnitActivity or NotificationActivity.
        host = (NotificationHost) getActivity();
        // The view model is scoped to this Fragment, so the pages it has loaded outlive a
        // recreated view.
        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNotificationsBinding binding = FragmentNotificationsBinding.inflate(inflater, container, false);

        // The vehicle is named on each notification only in the list of all units.
        adapter = new NotificationAdapter(host.getUnit() == null, app, preferences);
        binding.notificationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.notificationList.setAdapter(adapter);
        binding.notificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Requiring dy > 0 ignores upward scrolls and the zero-distance callback that follows
            // a layout.
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The next page is asked for once the end of the list is on screen.
                if (dy > 0 && !rv.canScrollVertically(1) && !loading && !finished) {
                    loadNotifications();
                }
            }
        });

        // Observing with the view's lifecycle means a recreated view does not stack a second
        // observer.
        viewModel.getNotificationsLiveData().observe(getViewLifecycleOwner(), this::handleNotificationsState);
        // Each new view starts again from the first page.
        reload();

        return binding.getRoot();
    }

    /**
     * Marks every notification as read on the server, then loads the list again from its first
     * page.
     */
    public void readAllNotifications() {
        host.getLoadingDialog().show();
        repository.readAllNotifications().enqueue(new Callback<Default>() {
            @Override
            public void onResponse(Call<Default> call, Response<Default> response) {
                host.getLoadingDialog().hide();
                if (response.isSuccessful()) {
                    // Reloading from page one shows the read state the server now holds.
                    reload();
                } else {
                    ToastMaker.error(app, app.getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                }
            }

            @Override
            public void onFailure(Call<Default> call, Throwable throwable) {
                host.getLoadingDialog().hide();
                // Being offline gets its own message; other failures also print the stack trace.
                if (app.isOnline()) {
                    ToastMaker.error(app, app.getString(R.string.unexpected_error), Toast.LENGTH_LONG, true).show();
                    throwable.printStackTrace();
                } else {
                    ToastMaker.error(app, app.getString(R.string.no_internet), Toast.LENGTH_LONG, true).show();
                }
            }
        });
    }

    /**
     * Starts the list again from its first page.
     */
    private void reload() {
        viewModel.reset();
        // This count must be reset together with the view model. With 40 shown, a fresh first page
        // of 20 would give 20 - 40 = -20, which is under 20, and would wrongly end paging.
        shownCount = 0;
        finished = false;
        loadNotifications();
    }

    /**
     * Asks for the next page, of the host's unit or of all units.
     */
    private void loadNotifications() {
        // Only a Success or Error state clears this flag; until then scrolling asks for no page.
        loading = true;
        if (host.getUnit() == null) {
            viewModel.loadNotifications(app.getLanguage());
        } else {
            viewModel.loadNotificationsForDevice(app.getLanguage(), host.getUnit().getId());
        }
    }

    /**
     * Reacts to the notifications LiveData; the view model hands back every page loaded so far
     * in one list.
     */
    private void handleNotificationsState(Resource<Notifications> resource) {
        // A Loading state only shows the dialog; the paging flags stay as they are.
        if (resource instanceof Resource.Loading) {
            host.getLoadingDialog().show();
        } else if (resource instanceof Resource.Success) {
            host.getLoadingDialog().hide();
            loading = false;
            // Worked example: with 20 shown, a list of 40 means 20 are new, so paging goes on. A
            // list of 47 means 7 are new, so paging ends.
            List<Notification> notifications = resource.getData().getResponse().getData();
            // A page of fewer than 20 is the last one.
            finished = notifications.size() - shownCount < 20;
            shownCount = notifications.size();
            // A copy, because the view model keeps adding to its own list.
            adapter.setNotifications(new ArrayList<>(notifications));
        } else if (resource instanceof Resource.Error) {
            host.getLoadingDialog().hide();
            loading = false;
            // An error ends paging; only reload() clears this flag.
            finished = true;
        }
    }
}
