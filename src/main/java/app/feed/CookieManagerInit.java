package app.feed;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Sets up the process-wide cookie store the network stack reads and writes through
 * java.net.CookieHandler. Safe to call from any thread and any number of times: the store is
 * installed once, and a handler set by someone else is kept.
 */
public final class CookieManagerInit {
    /** Whether preconnects asked for on the main thread are resolved on a background task. */
    public static volatile boolean enabled;
    /** The app's own User-Agent for network calls; HttpCall builds one when this is empty. */
    public static volatile String userAgent;
    /** Picks the calls HttpCall throttles; none while unset. */
    public static volatile RequestFilter requestFilter;

    public static void init() {
        if (CookieHandler.getDefault() != null) {
            return;
        }
        synchronized (CookieManagerInit.class) {
            if (CookieHandler.getDefault() == null) {
                CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
            }
        }
    }
}
