/*
 * Reads the no_network_auto_refresh_ul2 switch from LayeredConfigManager, which NetworkRetryHelper
 * checks before scheduling.
 */
package app.feed;

public final class NoNetworkRefreshConfig {
    public static final boolean isNoNetworkAutoRefreshEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "no_network_auto_refresh_ul2", false);
    }
}
