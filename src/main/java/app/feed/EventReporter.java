package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventReporter {
    /** The shared url helper of the reports (encode, resolve). */
    EventUrlHelper INSTANCE = EventUrlHelper.INSTANCE;
    EventUrlHelper instance = EventUrlHelper.INSTANCE;

    /**
     * Both methods declare JSONException, so every caller must catch or rethrow it.
     */
    void report(int eventType, String category, String label, String tag, long value, JSONObject extra) throws JSONException;

    void reportSimple(String category, String label, String tag, long value) throws JSONException;

    /** Sends an app event with its parameters (values as text), as AppEventLogger does. */
    @SuppressWarnings("rawtypes")
    static void logMap(String event, java.util.Map params) {
        AppEventLogger.logMap(event, params);
    }

    @SuppressWarnings("rawtypes")
    static void onEvent(String event, java.util.Map params) {
        AppEventLogger.logMap(event, params);
    }

    /** Sends an app event with its parameters, as logMap does. */
    @SuppressWarnings("rawtypes")
    static void report(String event, java.util.Map params) {
        AppEventLogger.logMap(event, params);
    }

    /**
     * Sends a built hybrid monitor event for the page with that key (its container id), through
     * the monitor's custom report as MonitorEventUploader does.
     */
    static void report(String pageKey, MonitorEvent event) {
        if (pageKey != null) {
            event.meta.containerId = pageKey;
        }
        MonitorEventUploader.upload(event);
    }

    /**
     * Sends one custom hybrid-monitor event (PrefetchHandler's "lynx_prefetch"): the scene and
     * status go into its category, the page's extras into its extra. The trace context names no
     * container, so the event keeps the builder's empty one.
     */
    static void report(Object traceContext, String eventName, String scene, JSONObject category, String url, java.util.Map<String, ?> extra, JSONObject metrics, JSONObject common, int status) {
        MonitorEventBuilder builder = new MonitorEventBuilder(eventName);
        builder.url = url;
        JSONObject dimensions = category != null ? category : new JSONObject();
        try {
            dimensions.put("scene", scene);
            dimensions.put("status", status);
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number; neither occurs here
        }
        builder.category = dimensions;
        builder.extra = extra != null ? new JSONObject(extra) : null;
        builder.metrics = metrics;
        builder.commonFields = common;
        report((String) null, builder.build());
    }

    /**
     * The same custom hybrid-monitor event for a page known by its key, with the page's session id
     * as its only extra (ResourcePreloadRunnable's "container_resource_preload").
     */
    static void report(String pageKey, String eventName, String scene, JSONObject category, String url, String sessionId, JSONObject metrics, JSONObject common, int status) {
        java.util.Map<String, Object> extra = new java.util.HashMap<>();
        if (sessionId != null) {
            extra.put("session_id", sessionId);
        }
        MonitorEventBuilder builder = new MonitorEventBuilder(eventName);
        builder.url = url;
        JSONObject dimensions = category != null ? category : new JSONObject();
        try {
            dimensions.put("scene", scene);
            dimensions.put("status", status);
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number; neither occurs here
        }
        builder.category = dimensions;
        builder.extra = new JSONObject(extra);
        builder.metrics = metrics;
        builder.commonFields = common;
        report(pageKey, builder.build());
    }

    /** Sends the app events queued so far (EventSinks.DEFAULT) without waiting for the next one. */
    static void flush() {
        EventSinks.flush();
    }

    /** The executor event work runs on. */
    static java.util.concurrent.ExecutorService getExecutor() {
        return AppEventLogger.getExecutor();
    }
}
