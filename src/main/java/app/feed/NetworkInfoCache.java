package app.feed;

import android.net.NetworkInfo;

/** The last active network MeasurementNetworkClient looked up, kept while it stays connected. */
public final class NetworkInfoCache {
    public static volatile NetworkInfo cachedInfo;
}
