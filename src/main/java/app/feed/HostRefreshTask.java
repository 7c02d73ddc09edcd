package app.feed;

import android.os.SystemClock;

import java.net.InetAddress;

/**
 * Refreshes RequestThrottle's cached host on a worker thread: the API host is looked up again and
 * its address kept in cachedHost, and the refresh time is stamped so RequestThrottle.refresh skips
 * the next five minutes. A failed lookup keeps the earlier address.
 */
public final class HostRefreshTask implements Runnable {
    @Override
    public void run() {
        RequestThrottle.lastRefreshTime = SystemClock.elapsedRealtime();
        try {
            String host = PlayerKitAppContext.extraInfo.host;
            RequestThrottle.cachedHost = InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            // Keeps the earlier address.
        }
    }
}
