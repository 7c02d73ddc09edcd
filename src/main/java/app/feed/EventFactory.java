/*
 * Builds ad event objects from a tag and a parameter map, in two forms.
 */
package app.feed;

import java.util.Map;

public final class EventFactory {
    public static AdEvent newEvent(String tag, Map<String, ? extends Object> map) {
        // Stamps the event with the current wall-clock time and converts the map through a fresh
        // WebBridgeContext.
        return new AdEvent(tag, System.currentTimeMillis(), new WebBridgeContext().toParams(map));
    }

    public static AdPageEvent newRecord(String tag, Map<String, ? extends Object> map) {
        // Unlike newEvent, it adds no timestamp and wraps the map as given.
        return new NamedParamsAdEvent(tag, map);
    }
}
