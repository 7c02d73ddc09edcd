package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Reports a failed video request with errorCode 200. is_foreground is taken from
 * ColdBootFeedCacheManager.cacheReady, and JSON errors are ignored.
 */
public final class VideoRequestFailEvent<V> implements Callable {
    public static final VideoRequestFailEvent INSTANCE = new VideoRequestFailEvent();

    @Override
    public final Object call() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_success", 0);
            jsonObject.put("errorCode", 200);
            jsonObject.put("is_foreground", ColdBootFeedCacheManager.cacheReady ? "1" : "0");
            AppLogNewUtils.onEventV3("cache_video_request_response", jsonObject);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
