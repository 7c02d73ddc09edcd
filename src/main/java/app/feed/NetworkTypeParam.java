/*
 * Portrait parameter network_type that maps the stored network type to a short label. Every call
 * also schedules a NetworkTypeRefreshTask on TaskExecutor.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.simkit.network.NetworkTypeRefreshTask;

public final class NetworkTypeParam implements PortraitItem {

    /**
     * Starts as UNKNOWN. It is volatile so that a value written by another thread is seen when
     * matchesValue reads it.
     */
    public volatile NetworkType networkType = NetworkType.UNKNOWN;

    @Override
    public final String getKey() {
        return "network_type";
    }

    @Override
    public final String matchesValue(String str) {
        TaskExecutor.execute(new NetworkTypeRefreshTask(this));
        // The label uses the value held when the switch runs, which may be older than the refresh
        // just scheduled. All Wi-Fi bands map to wifi, all 3G variants to 3g, and anything
        // unmatched to unknown.
        switch (this.networkType) {
            case NONE:
                return "none";
            case UNKNOWN:
                return "unknown";
            case WIFI:
            case WIFI_24GHZ:
            case WIFI_5GHZ:
                return "wifi";
            case MOBILE:
                return "mobile";
            case MOBILE_2G:
                return "2g";
            case MOBILE_3G:
            case MOBILE_3G_H:
            case MOBILE_3G_HP:
                return "3g";
            case MOBILE_4G:
                return "4g";
            case MOBILE_5G:
                return "5g";
            default:
                return "unknown";
        }
    }
}
