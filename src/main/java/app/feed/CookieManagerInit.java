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

    /**
     * Whether a call need not wait for the cookie store: a feed request that carries the feed's
     * own cookie (FeedRequest.useFeedCookie) does not read the store.
     */
    public static boolean shouldSkipCookieWait(Object extraInfo) {
        return extraInfo instanceof FeedRequest && ((FeedRequest) extraInfo).useFeedCookie;
    }

    /**
     * Waits until the cookie store is in place before a call sends its cookies. init sets the store
     * up at once, so waiting means making sure it has run.
     */
    public static void waitCookieManager() {
        init();
    }

    /**
     * Plain stand-in for the human-verification service a response can ask for (the response's
     * status code is handed in): the service is not part of the project, so nothing is verified
     * and the response keeps asking for it.
     */
    public static void verifyBdTuring(int code) {
    }

    /**
     * The URL a network config (TNC) request is sent to: the request URL after the app's URL
     * rewrite (DomainUrlRewriter), which adds the common parameters to "/get_domains/" URLs.
     */
    public static String create(String url) {
        return new DomainUrlRewriter().rewriteUrl(url);
    }
}
