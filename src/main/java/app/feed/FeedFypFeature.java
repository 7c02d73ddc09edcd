package app.feed;

import android.text.TextUtils;

/**
 * The For You feed served under its own path, beside the classic feed path.
 */
public final class FeedFypFeature {
    private FeedFypFeature() {
    }

    /** True when the URL asks the For You feed path. */
    public static boolean isFypUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains("/lite/v2/feed/fyp/");
    }
}
