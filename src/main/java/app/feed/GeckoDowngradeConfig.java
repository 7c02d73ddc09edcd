/*
 * Reads the use_custom_gecko_params entry from layered config as a map from channel name to
 * number. It copies the map into an insertion-ordered map of ints and falls back to an empty
 * default on any failure.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GeckoDowngradeConfig {

    public static Map<String, Integer> defaultDowngradeChannels = java.util.Collections.emptyMap();

    public static Map<String, Integer> getDowngradeChannels() {
        Map<String, Integer> downgradeChannels;
        try {
            LayeredConfigManager.getInstance();
            // The cast expects Gson's LinkedTreeMap, the type a JSON object parses to. A value of
            // another type throws and is handled by the catch below.
            com.google.gson.internal.LinkedTreeMap map = (com.google.gson.internal.LinkedTreeMap) LayeredConfigManager.getObjectOr(true, "use_custom_gecko_params", Map.class, defaultDowngradeChannels);
            downgradeChannels = new LinkedHashMap<>();
            if (map != null) {
                Iterable<Map.Entry> entrySet = map.entrySet();
                if (entrySet != null) {
                    for (Map.Entry entry : entrySet) {
                        // Gson parses JSON numbers as Double here, so intValue truncates; for
                        // example, 3.0 becomes 3. A non-number value throws, and the whole result
                        // becomes the default.
                        downgradeChannels.put((String) entry.getKey(), ((Number) entry.getValue()).intValue());
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure discards the entries copied so far and returns the shared empty map,
            // which cannot be added to.
            downgradeChannels = defaultDowngradeChannels;
        }
        return downgradeChannels;
    }
}
