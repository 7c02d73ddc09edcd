/*
 * Ad-page event named onResume whose extras are the map stored in the public extras field, null
 * until set.
 */
package app.feed;

import java.util.Map;

public final class ResumeEvent
implements AdPageEvent {
    public Map<String, Object> extras;
    public final String eventName = "onResume";

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public final Map<String, Object> getExtras() {
        return this.extras;
    }
}
