package app.feed;

import android.webkit.WebResourceResponse;

/**
 * Plain stand-in for the hybrid web monitor SDK's report of cache hits of a page's main document:
 * the monitor SDK is not part of this tree, so nothing is sent and the response is left as it is.
 */
public final class CacheStatsReporter {
    private CacheStatsReporter() {
    }

    public static void report(String url, String accessKey, String channel, WebResourceResponse response) {
    }
}
