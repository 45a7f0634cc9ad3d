package app.velmetro;

import adapters.FuelingAdapter;

import network.ApiService;

import sk.valretix.tssmonitoring.BaseApp;

/**
 * Field setters used by injection; each sets the field of its name.
 */
public final class VelmetroFragment_MembersInjector {

    /**
     * Direct assignment means adapter, api and app in VelmetroFragment must stay visible to this
     * package.
     */
    public static void setAdapter(VelmetroFragment fragment, FuelingAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setApi(VelmetroFragment fragment, ApiService api) {
        fragment.api = api;
    }

    public static void setApp(VelmetroFragment fragment, BaseApp app) {
        fragment.app = app;
    }
}
