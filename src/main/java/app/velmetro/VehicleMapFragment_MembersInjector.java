/*
 * Static setters through which the injection code fills VehicleMapFragment's fields for the API
 * service, UART scanner, application and preferences; each method only assigns the value it is
 * given to the matching field of the instance.
 */
package app.velmetro;

import android.content.SharedPreferences;

import network.ApiService;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.utils.UartDeviceScanner;

public final class VehicleMapFragment_MembersInjector {
    public static void injectApiService(VehicleMapFragment instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectUartScanner(VehicleMapFragment instance, UartDeviceScanner uartScanner) {
        instance.uartScanner = uartScanner;
    }

    public static void injectApp(VehicleMapFragment instance, BaseApp app) {
        instance.app = app;
    }

    public static void injectPreferences(VehicleMapFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
