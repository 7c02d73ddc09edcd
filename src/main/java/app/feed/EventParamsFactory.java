package app.feed;

import java.util.Map;

/** Builds event parameters from a plain map. */
public final class EventParamsFactory {
    private EventParamsFactory() {
    }

    /** Every entry of the map becomes a parameter, in the map's order; a null map gives none. */
    public static EventParams fromMap(Map<?, ?> map) {
        EventParams params = new EventParams();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                params.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return params;
    }
}
