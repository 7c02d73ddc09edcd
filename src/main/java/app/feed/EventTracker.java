package app.feed;

import com.ss.android.ugc.aweme.common.MobClick;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Sends app events, the way EventLogger2 does: maps as V3 records, JSON through EventTracker3,
 * and hands out the executor event work runs on.
 */
@SuppressWarnings("rawtypes")
public final class EventTracker {
    public static void logMap(String event, Map params) {
        EventLogger2.logMap(event, params);
    }

    public static void logEvent(String event, Map params) {
        EventLogger2.logMap(event, params);
    }

    public static void logEventV3(String event, Map params) {
        EventLogger2.logMap(event, params);
    }

    public static void logEventV3(String event, JSONObject json) {
        EventLogger2.logEventV3(event, json);
    }

    public static void onEventV3(String event) {
        EventLogger2.logMap(event, new HashMap<>());
    }

    public static void onEvent(MobClick click) {
        EventTracker3.onEvent(click);
    }

    public static ExecutorService getExecutor() {
        return EventLogger2.getExecutor();
    }
}
