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

    /** Sends an app event with its parameters (values as text), as EventLogger2 does. */
    @SuppressWarnings("rawtypes")
    static void logMap(String event, java.util.Map params) {
        EventLogger2.logMap(event, params);
    }

    @SuppressWarnings("rawtypes")
    static void onEvent(String event, java.util.Map params) {
        EventLogger2.logMap(event, params);
    }

    /** Sends an app event with its parameters, as logMap does. */
    @SuppressWarnings("rawtypes")
    static void report(String event, java.util.Map params) {
        EventLogger2.logMap(event, params);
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

    /** Sends the app events queued so far (EventSinks.DEFAULT) without waiting for the next one. */
    static void flush() {
        EventSinks.flush();
    }

    /** The executor event work runs on. */
    static java.util.concurrent.ExecutorService getExecutor() {
        return EventLogger2.getExecutor();
    }
}
