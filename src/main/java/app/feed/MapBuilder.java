package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Builds the parameter maps of bridge logs and events, in insertion order.
 */
public class MapBuilder extends LinkedHashMap<Object, Object> {
    public static Map<String, Object> build(Pair<String, ?>... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Pair<String, ?> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
