/*
 * Decides whether a request targets a feed endpoint by looking at its URL.
 */
package app.feed;

import android.text.TextUtils;

public final class FeedUrlMatcher {
    /**
     * A null request or an empty URL gives false. Otherwise any one of three path fragments or two
     * helper checks is enough.
     */
    public static boolean isFeedRequest(RequestHolder request) {
        if (request == null) return false;
        String url = request.getUrl();
        if (TextUtils.isEmpty(url)) return false;
        return (url.contains("/aweme/v1/feed/") ||
                url.contains("/lite/v2/following/feed/") ||
                url.contains("/aweme/v2/follow/feed/") ||
                FeedNetworkChecks.isFeedInitialUrl(url) ||
                FeedFypFeature.isFypUrl(url)
        );
    }
}
