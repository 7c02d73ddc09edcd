/*
 * Event holding a name and the extras map passed in, which is stored as the same reference and is
 * not copied. Later changes the caller makes to that map show through getExtras.
 */
package app.feed;

import java.util.Map;

/**
 * 携带 eventName 和 extras map 的 {@link AdPageEvent} 实现。
 */
public final class AdEventData implements AdPageEvent {

    public final String eventName;
    public final Map<String, Object> extras;

    public AdEventData(String eventName, Map extras) {
        this.eventName = eventName;
        this.extras = extras;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getExtras() {
        return extras;
    }
}
