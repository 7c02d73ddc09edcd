/*
 * Supplies AppProviderBase with a factory for AppLogNetworkClient, returning a new
 * AppLogNetworkClientFactory on each getFactory call.
 */
package app.feed;

import android.app.Application;

public final class AppLogNetworkClientProvider extends AppProviderBase {
    public AppLogNetworkClientProvider(Application application) {
        super(application);
    }

    @Override
    public final ProviderFactory getFactory() {
        return new AppLogNetworkClientFactory();
    }
}
