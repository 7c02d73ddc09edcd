/*
 * Reads a stored request count from the feed request monitor repository, using 0 when the
 * repository is missing, and treats 3 or more as over the limit (2 is not, 3 is).
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class NoNetworkRefreshRequestMonitor {
    public static int getRequestCount() {
        Keva repo = KevaImpl.getRepo("KEY_REPO_FEED_REQUEST_MONITOR", 0);
        return repo != null ? repo.getInt(DownloadCountKey.getKey(), 0) : 0;
    }

    public static boolean isOverLimit() {
        return getRequestCount() >= 3;
    }
}
