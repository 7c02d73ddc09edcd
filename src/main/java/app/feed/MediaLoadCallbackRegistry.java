/*
 * Shared, string-keyed map of load callbacks that keeps insertion order.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MediaLoadCallbackRegistry {

    public static final Map<String, MediaLoadCallback> registry = new LinkedHashMap<>();

}
