/*
 * Same lookups as NetworkInfoProvider: context from NetClientManager, with the stringified version
 * and the user ID null while no config exists.
 */
package app.feed;

import android.content.Context;

public final class NetworkInfoProviderAlt implements AppInfoProvider {
    @Override
    public Context getContext() {
        return NetClientManager.appContext;
    }

    @Override
    public String getAppVersion() {
        return NetClientManager.config != null ? String.valueOf(NetClientManager.config.getAppVersion()) : null;
    }

    @Override
    public String getUserId() {
        return NetClientManager.config != null ? NetClientManager.config.getUserId() : null;
    }
}
