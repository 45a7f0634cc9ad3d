/*
 * Static setters that place UnitActivity's dependencies straight into its package-private fields:
 * the API service, function adapter, application, loading dialog and preferences. Each setter
 * writes exactly one field. onCreate already reads app, so these must run before it.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.SharedPreferences;

import adapters.FunctionAdapter;

import network.ApiService;

import dialogs.LoadingDialog;

import sk.valretix.tssmonitoring.BaseApp;

public final class UnitActivity_MembersInjector {
    public static void injectUnitApi(UnitActivity instance, ApiService unitApi) {
        instance.unitApi = unitApi;
    }

    public static void injectFunctionAdapter(UnitActivity instance,
                                             FunctionAdapter functionAdapter) {
        instance.functionAdapter = functionAdapter;
    }

    public static void injectApp(UnitActivity instance, BaseApp app) {
        instance.app = app;
    }

    public static void injectProgressDialog(UnitActivity instance,
                                            LoadingDialog progressDialog) {
        instance.progressDialog = progressDialog;
    }

    public static void injectPreferences(UnitActivity instance,
                                         SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
