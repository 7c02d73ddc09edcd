/*
 * Collects report parameters in insertion order inside a synchronized map.
 */
package app.feed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamMap {

    public Map<String, Object> params = Collections.synchronizedMap(new LinkedHashMap<>());

    public void put(String key, Object value) {
        if (key == null || value == null) return;
        // Integers and the two sentinels keep their type; other values are stored as strings, so a
        // Long 5 becomes "5". Null keys or values are dropped.
        if (value instanceof Integer || value.equals(NullSentinelA.INSTANCE) || value.equals(NullSentinelB.INSTANCE)) {
            params.put(key, value);
        } else {
            params.put(key, value.toString());
        }
    }
}
