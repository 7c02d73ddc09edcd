package app.feed;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Short names for sending app events: maps go out as V3 records through EventRecordLogger, JSON and
 * bundles through AppLogEventTracker, and work around an event runs on the tracker's executor.
 */
@SuppressWarnings("rawtypes")
public final class AppEventLogger {
    /** Logger of web-monitor reports, which name the page session an event belongs to. */
    public static final AppEventLogger logger = new AppEventLogger();

    public void log(String sessionId, String event) {
        logMap(event, Collections.singletonMap("session_id", sessionId));
    }

    /** Keys and values go out as text; a null map sends the event without parameters. */
    public static void logMap(String event, Map params) {
        Map<String, String> text = new LinkedHashMap<>();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                text.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        EventRecordLogger.logEventMap(event, text);
    }

    public static void log(String event, Map params) {
        logMap(event, params);
    }

    public static void onEvent(String event, Map params) {
        logMap(event, params);
    }

    public static void onEvent(String event, JSONObject json) {
        logEventV3(event, json);
    }

    public static void onEventV3(String event) {
        logMap(event, new HashMap<>());
    }

    public static void logEventV3(String event, Map params) {
        logMap(event, params);
    }

    public static void logEventV3(String event, JSONObject json) {
        AppLogEventTracker.logEventV3(event, json);
    }

    public static void logEventV3Safe(String event, JSONObject json) {
        AppLogEventTracker.logEventV3Safe(event, json);
    }

    public static void logBundle(String event, Bundle bundle) {
        AppLogEventTracker.logBundle(event, bundle);
    }

    public static ExecutorService getExecutor() {
        return AppLogEventTracker.getExecutor();
    }

    public static ExecutorService executor() {
        return AppLogEventTracker.getExecutor();
    }
}
