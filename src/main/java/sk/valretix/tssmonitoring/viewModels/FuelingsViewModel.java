/*
 * Loads fuelings page by page, 20 items per request, and publishes Loading, then either Success or
 * Error, through one LiveData. Each successful response moves to the next page and appends its
 * items to the object kept from the first page. Success therefore always carries every page loaded
 * so far. reset starts over at page 1 with nothing kept.
 */
package sk.valretix.tssmonitoring.viewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiService;

import common.Resource;

import sk.valretix.tssmonitoring.model.Fuelings.Fuelings;

public class FuelingsViewModel extends ViewModel {
    private ApiService api = null;
    private int page = 1;
    private Fuelings fuelings;

    public FuelingsViewModel(ApiService api) {
        this.api = api;
    }

    private MutableLiveData<Resource<Fuelings>> fuelingsLiveData = new MutableLiveData<>();

    /**
     * Example: after two successful loads, page is 3 and the kept object holds both pages' items,
     * up to 40.
     */
    private Resource<Fuelings> toResource(Response<Fuelings> response) {
        if (response.isSuccessful()) {
            Fuelings newFuelings = response.body();
            this.page++;
            if (this.fuelings == null) {
                this.fuelings = newFuelings;
            } else {
                this.fuelings.getResponse().getData().addAll(newFuelings.getResponse().getData());
            }
            return new Resource.Success<>(this.fuelings == null ? newFuelings : this.fuelings);
        } else {
            return new Resource.Error<>(null, response.message());
        }
    }

    public void loadFuelings(String urlParams) {
        // page is read here but only advanced when a response arrives, so two loads issued before
        // a response both request the same page.
        Call<Fuelings> c = api.getFuelings(urlParams, page, 20);

        fuelingsLiveData.postValue(new Resource.Loading<>());
        c.enqueue(new Callback<Fuelings>() {
            @Override
            public void onFailure(Call<Fuelings> apiCall, Throwable throwable) {
                // Guards against a null throwable so a message can still be posted.
                String message = throwable == null ? "unknown error" : throwable.getMessage();

                fuelingsLiveData.postValue(new Resource.Error<>(null, message));
            }

            @Override
            public void onResponse(Call<Fuelings> apiCall, Response<Fuelings> response) {
                fuelingsLiveData.postValue(toResource(response));
            }
        });
    }

    public void reset() {
        // Nothing is posted, so observers keep the last value until the next load.
        this.page = 1;
        this.fuelings = null;
    }

    public MutableLiveData<Resource<Fuelings>> getFuelingsLiveData() {
        return fuelingsLiveData;
    }
}
