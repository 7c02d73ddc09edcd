package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Reports a feed cache request as successful. is_foreground is taken from
 * ColdBootFeedCacheManager.cacheReady, and JSON errors are ignored.
 */
public final class FeedRequestSuccessEvent<V> implements Callable {
    public static final FeedRequestSuccessEvent INSTANCE = new FeedRequestSuccessEvent();

    @Override
    public final Object call() {
        try {
            JSONObject params = new JSONObject();
            params.put("is_success", 1);
            params.put("is_foreground", ColdBootFeedCacheManager.cacheReady ? "1" : "0");
            AppLogNewUtils.onEventV3("cache_feed_request", params);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
