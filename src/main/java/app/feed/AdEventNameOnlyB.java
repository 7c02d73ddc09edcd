/*
 * Event carrying only a name. getExtras always returns null, so callers must handle missing
 * extras.
 */
package app.feed;

import java.util.Map;

public final class AdEventNameOnlyB implements AdPageEvent {

    public final String eventName;

    public AdEventNameOnlyB(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getExtras() {
        return null;
    }
}
