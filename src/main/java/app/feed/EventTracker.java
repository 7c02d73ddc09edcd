package app.feed;

import com.ss.android.ugc.aweme.common.MobClick;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Sends app events, the way AppEventLogger does: maps as V3 records, JSON through AppLogEventTracker,
 * and hands out the executor event work runs on.
 */
@SuppressWarnings("rawtypes")
public final class EventTracker {
    /**
     * Posts one value to a named channel of the shared KeyedCache (ResourceCacheHolder.cache), as
     * PublishScheduler posts the same recover-panel and CHECK_PUBLISHING_VIDEO events.
     */
    public static final ValueEvents cache = new ValueEvents();

    public static void logMap(String event, Map params) {
        AppEventLogger.logMap(event, params);
    }

    public static void logEvent(String event, Map params) {
        AppEventLogger.logMap(event, params);
    }

    public static void logEventV3(String event, Map params) {
        AppEventLogger.logMap(event, params);
    }

    public static void logEventV3(String event, JSONObject json) {
        AppEventLogger.logEventV3(event, json);
    }

    public static void onEventV3(String event) {
        AppEventLogger.logMap(event, new HashMap<>());
    }

    public static void onEvent(MobClick click) {
        AppLogEventTracker.onEvent(click);
    }

    public static ExecutorService getExecutor() {
        return AppEventLogger.getExecutor();
    }

    /** Names the channel a value is posted to. */
    public static final class ValueEvents {
        public ValueEvent event(String name) {
            return new ValueEvent(name);
        }
    }

    /** A channel waiting for its value: send posts the value to ResourceCacheHolder.cache's channel of that name. */
    public static final class ValueEvent {
        public final String name;

        ValueEvent(String name) {
            this.name = name;
        }

        public void send(Object value) {
            ResourceCacheHolder.cache.channel(name).post(value);
        }
    }
}
