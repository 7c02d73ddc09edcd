/*
 * Ad-page event named bulletOnBackPressAction; getExtras returns whatever map the caller put in
 * the public extras field, which is null until set.
 */
package app.feed;

import java.util.Map;

public final class BackPressEvent
implements AdPageEvent {
    public Map<String, Object> extras;
    public final String eventName = "bulletOnBackPressAction";

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public final Map<String, Object> getExtras() {
        return this.extras;
    }
}
