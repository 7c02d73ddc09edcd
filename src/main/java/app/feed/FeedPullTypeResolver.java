/*
 * Replaces a feed request's pull type with 3 in two narrow cases and otherwise returns the
 * incoming value. The URL path must contain the main feed path, or the lite fyp path while
 * FollowFeedUrlMatcher's flag is on. The URL must also carry a non-empty pull_type query parameter
 * before the mode is consulted.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

public final class FeedPullTypeResolver implements PullTypeInterceptor {
    public static final FeedPullTypeResolver INSTANCE;

    static {
        INSTANCE = new FeedPullTypeResolver();
    }

    @Override
    public int resolvePullType(String url, int pullType) {
        if (!TextUtils.isEmpty(url)) {
            Uri parsed = Uri.parse(url);
            if (parsed != null && parsed.getPath() != null) {
                boolean matchAweme = CharSequenceSearchUtils.containsText((CharSequence) parsed.getPath(), (CharSequence) "/aweme/v1/feed/", false);
                boolean matchLite = false;
                if (!matchAweme) {
                    String path = parsed.getPath();
                    matchLite = FollowFeedUrlMatcher.getFypValue() && CharSequenceSearchUtils.containsText((CharSequence) path, (CharSequence) "/lite/v2/feed/fyp/", false);
                }
                if (matchAweme || matchLite) {
                    String typeStr = parsed.getQueryParameter("pull_type");
                    if (typeStr != null && typeStr.length() != 0) {
                        // Mode 1 maps every pull_type except "8" to 3. Mode 2 maps only pull_type
                        // "0" to 3, and only while the cache is disabled. Any other mode keeps the
                        // incoming value. Example: mode 2, pull_type=0 with the cache on returns
                        // pullType unchanged.
                        int mode = NearbyModeHolder.getMode();
                        if (mode != 1) {
                            if (mode != 2 || !typeStr.equals("0")) {
                                return pullType;
                            }
                            if (!CacheConfig.isCacheEnabled()) {
                                return 3;
                            }
                        } else if (typeStr.equals("8")) {
                            return pullType;
                        } else {
                            return 3;
                        }
                    }
                }
            }
        }
        return pullType;
    }
}
