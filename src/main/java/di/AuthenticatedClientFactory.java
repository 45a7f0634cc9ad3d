/*
 * Static hook for the token-sending client; the module returns a new OkHttpClient on each call,
 * wired to the two repositories passed in.
 */
package di;

import network.LocalRepository;
import network.SettingsRepository;
import okhttp3.OkHttpClient;

/**
 * Hands NetworkModule.provideAuthenticatedClient to the component.
 */
public final class AuthenticatedClientFactory {

    public static OkHttpClient provide(NetworkModule module, LocalRepository localRepository, SettingsRepository settingsRepository) {
        return module.provideAuthenticatedClient(localRepository, settingsRepository);
    }
}
