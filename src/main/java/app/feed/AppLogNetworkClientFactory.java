/*
 * Builds a new AppLogNetworkClient every time create is called.
 */
package app.feed;

import com.ss.android.ugc.aweme.statistic.AppLogNetworkClient;

public final class AppLogNetworkClientFactory implements ProviderFactory {
    @Override
    public final NetworkClient create() {
        return new AppLogNetworkClient();
    }
}
