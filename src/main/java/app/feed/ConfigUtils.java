package app.feed;

import android.content.Context;

/** The network checks of NetworkUtils5 under the name that the feed and network code use. */
public final class ConfigUtils {
    public static boolean isFeatureEnabled() {
        return NetworkUtils5.isFeatureEnabled();
    }

    public static boolean isAirplaneModeOn(Context context) {
        return NetworkUtils5.isAirplaneModeOn(context);
    }

    public static boolean isFeedInitialUrl(String url) {
        return NetworkUtils5.isFeedInitialUrl(url);
    }

    public static boolean isWifiConnected() {
        return NetworkUtils5.isWifiConnected();
    }
}
