/*
 * Callable singleton that logs a pull_out_cache_video event with is_cache 2 through
 * AppLogNewUtils.onEventV3, swallowing any exception from building or sending it, and returns
 * Unit.
 */
package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * 上报 pull_out_cache_video 事件 (is_cache=2)。
 */
public final class PullOutCacheHitReporter<V> implements java.util.concurrent.Callable {

    public static final PullOutCacheHitReporter INSTANCE = new PullOutCacheHitReporter();

    @Override
    public Object call() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_cache", 2);
            AppLogNewUtils.onEventV3("pull_out_cache_video", jsonObject);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
