package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * The judgement of the launch's feed cache, run once after boot: reports whether the first feed
 * was served from the cache and whether the cache was ready by then.
 */
public final class FeedCacheJudge {
    public static final TaskContinuation<Void, Void> task = previous -> {
        Map<String, String> params = new HashMap<>();
        params.put("hit_cache", FeedCacheManager2.feedFromCache ? "1" : "0");
        params.put("cache_ready", FeedCacheManager2.cacheReady ? "1" : "0");
        FeedCacheManager.logCacheEvent("feed_cache_judge", params);
        return null;
    };

    private FeedCacheJudge() {
    }
}
