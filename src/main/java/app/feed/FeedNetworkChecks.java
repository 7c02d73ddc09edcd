/*
 * Network and URL checks: connectivity, airplane mode, Wi-Fi type, and whether a URL is an initial
 * feed request.
 */
package app.feed;

import android.content.Context;
import android.provider.Settings;

import kotlin.text.StringsKt;

public final class FeedNetworkChecks {
    public static boolean isFeatureEnabled() {
        try {
            // Any exception from the resolver reads as no network.
            return NetworkTypeResolver.isNetworkAvailable(AppEnvironmentHolder.application);
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isAirplaneModeOn(Context context) {
        // A missing setting counts as off through the default of 0.
        return Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0;
    }

    public static boolean isFeedInitialUrl(String url) {
        // Case-sensitive substring match on either initial-feed path, so the host and query string
        // do not matter.
        return StringsKt.contains((CharSequence) url, (CharSequence) "/aweme/v1/feed/initial/", false)
                || StringsKt.contains((CharSequence) url, (CharSequence) "/lite/v2/feed/initial/v2/", false);
    }

    public static boolean isWifiConnected() {
        NetworkType networkType = NetworkTypeResolver.getNetworkType(AppEnvironmentHolder.application);
        // Any of the three Wi-Fi variants counts as Wi-Fi.
        return networkType == NetworkType.WIFI || networkType == NetworkType.WIFI_24GHZ || networkType == NetworkType.WIFI_5GHZ;
    }
}
