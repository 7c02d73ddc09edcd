package app.feed;

import org.json.JSONObject;

/**
 * Sends the lite video editor's events to the app log as V3 events. The flag tells events of the
 * editor's client side from those of its native engine; both go out alike.
 */
public final class LiteEditorEventReporter {
    /** The engine's event listener, set once the engine is initialised. */
    public static volatile JsonEventListener listener;

    /** Events reported from now on go to the listener instead of straight to the app log. */
    public static void register(JsonEventListener eventListener) {
        listener = eventListener;
    }

    public static void report(String event, JSONObject params, boolean fromClient) {
        JSONObject eventParams = params == null ? new JSONObject() : params;
        JsonEventListener current = listener;
        if (current != null) {
            current.onJsonEvent(event, eventParams);
        } else {
            AppLogEventTracker.logEventV3(event, eventParams);
        }
    }
}
