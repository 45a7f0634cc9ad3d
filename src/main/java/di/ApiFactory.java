package di;

import network.LocalRepository;
import network.SettingsRepository;
import okhttp3.OkHttpClient;

/**
 * Hands NetworkModule.provideApi to the component.
 */
public final class ApiFactory {

    public static OkHttpClient provide(NetworkModule module, LocalRepository localRepository, SettingsRepository settingsRepository) {
        return module.provideApi(localRepository, settingsRepository);
    }
}
