package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Reports that a feed cache request was sent (cache_feed_request). is_foreground is taken from
 * ColdBootFeedCacheManager.cacheReady, and JSON errors are ignored.
 */
public final class FeedRequestStartEvent implements Callable<Object> {
    public static final FeedRequestStartEvent INSTANCE = new FeedRequestStartEvent();

    @Override
    public final Object call() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_success", 1);
            jsonObject.put("is_foreground", ColdBootFeedCacheManager.cacheReady ? "1" : "0");
            AppLogNewUtils.onEventV3("cache_feed_request", jsonObject);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
