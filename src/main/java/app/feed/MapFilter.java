package app.feed;

import java.util.Map;

/**
 * One step of the ad event pipeline: returns the event's parameters, changed or as they came.
 */
public interface MapFilter {
    Map<String, Object> filter(AdEventContext adEventContext, Map<String, Object> map, String str);
}
