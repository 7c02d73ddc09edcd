/*
 * Forwards each event name and its JSON parameter object, unchanged, to
 * EventRecordLogger.sendEvent.
 */
package app.feed;

import org.json.JSONObject;

/**
 * Event delegate - routes analytics events to EventLogger
 */
public final class EventDelegate implements KeyedJsonCallback {
    public static final EventDelegate INSTANCE = new EventDelegate();

    @Override
    public final void onJsonResult(String eventName, JSONObject eventParams) {
        EventRecordLogger.sendEvent(eventName, eventParams);
    }
}
