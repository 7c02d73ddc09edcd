/*
 * Ad-page event named onPause whose extras are the map stored in the public extras field, null
 * until set.
 */
package app.feed;

import java.util.Map;

public final class PauseEvent
implements AdPageEvent {
    public Map<String, Object> extras;
    public final String eventName = "onPause";

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public final Map<String, Object> getExtras() {
        return this.extras;
    }
}
