package app.feed;

import android.content.Context;

/** The network checks of FeedNetworkChecks under the name that the feed and network code use. */
public final class ConfigUtils {
    public static boolean isFeatureEnabled() {
        return FeedNetworkChecks.isFeatureEnabled();
    }

    public static boolean isAirplaneModeOn(Context context) {
        return FeedNetworkChecks.isAirplaneModeOn(context);
    }

    public static boolean isFeedInitialUrl(String url) {
        return FeedNetworkChecks.isFeedInitialUrl(url);
    }

    public static boolean isWifiConnected() {
        return FeedNetworkChecks.isWifiConnected();
    }
}
