/*
 * Supplies the app context, version and user ID from NetClientManager's static state; version and
 * user ID stay null until config is set.
 */
package app.feed;

import android.content.Context;

public final class NetworkInfoProvider implements AppInfoProvider {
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
