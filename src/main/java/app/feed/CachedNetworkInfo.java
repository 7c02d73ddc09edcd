package app.feed;

import android.net.NetworkInfo;

/** The last active network looked up, kept while it stays connected. */
public final class CachedNetworkInfo {
    public static volatile NetworkInfo info;
    public static volatile NetworkInfo networkInfo;
}
