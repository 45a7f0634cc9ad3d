/*
 * Loads notifications page by page, 20 items per request, either for all devices or for one device
 * id, and publishes Loading, then Success or Error, through one LiveData. Both loaders share the
 * page counter and the kept object. Without a reset between them, switching source continues the
 * other source's page numbering and appends onto its list. Each success appends the new page to
 * the object kept from the first page. reset clears that object and returns to page 1.
 */
package sk.valretix.tssmonitoring.viewModels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiService;

import common.Resource;

import sk.valretix.tssmonitoring.model.Notifications.Notifications;

public class NotificationsViewModel extends ViewModel {
    private ApiService api = null;
    private int page = 1;
    private Notifications notifications;

    public NotificationsViewModel(ApiService api) {
        this.api = api;
    }

    private MutableLiveData<Resource<Notifications>> notificationsLiveData = new MutableLiveData<>();

    /**
     * The first page becomes the kept object; later pages add their items to its data list, so
     * Success carries all pages loaded so far.
     */
    private Resource<Notifications> toResource(Response<Notifications> response) {
        if (response.isSuccessful()) {
            Notifications newNotifications = response.body();
            this.page++;
            if (this.notifications == null) {
                this.notifications = newNotifications;
            } else {
                this.notifications.getResponse().getData().addAll(newNotifications.getResponse().getData());
            }
            return new Resource.Success<>(this.notifications == null ? newNotifications : this.notifications);
        } else {
            return new Resource.Error<>(null, response.message());
        }
    }

    public void loadNotifications(String lang) {
        // The language goes in as a single "lang=" string alongside the page and the page size.
        Call<Notifications> c = api.getNotifications(page, 20, "lang=" + lang);

        notificationsLiveData.postValue(new Resource.Loading<>());
        c.enqueue(new Callback<Notifications>() {
            @Override
            public void onFailure(Call<Notifications> apiCall, Throwable throwable) {
                String message = throwable == null ? "unknown error" : throwable.getMessage();
                // Logged only in this loader; the per-device loader posts the error without
                // logging.
                Log.e("TSS Group", "Chyba " + message);
                throwable.printStackTrace();

                notificationsLiveData.postValue(new Resource.Error<>(null, message));
            }

            @Override
            public void onResponse(Call<Notifications> apiCall, Response<Notifications> response) {
                notificationsLiveData.postValue(toResource(response));
            }
        });
    }

    public void loadNotificationsForDevice(String lang, String deviceId) {
        // Uses the same page counter as loadNotifications, so a fresh device list needs reset
        // first.
        Call<Notifications> c = api.getDeviceNotifications(deviceId, page, 20, "lang=" + lang);

        notificationsLiveData.postValue(new Resource.Loading<>());
        c.enqueue(new Callback<Notifications>() {
            @Override
            public void onFailure(Call<Notifications> apiCall, Throwable throwable) {
                String message = throwable == null ? "unknown error" : throwable.getMessage();

                notificationsLiveData.postValue(new Resource.Error<>(null, message));
            }

            @Override
            public void onResponse(Call<Notifications> apiCall, Response<Notifications> response) {
                notificationsLiveData.postValue(toResource(response));
            }
        });
    }

    public void reset() {
        // Nothing is posted here; the next load begins a new list from page 1.
        this.page = 1;
        this.notifications = null;
    }

    public Notifications getNotifications() {
        // Null before the first successful response and after reset.
        return notifications;
    }

    public MutableLiveData<Resource<Notifications>> getNotificationsLiveData() {
        return notificationsLiveData;
    }
}
