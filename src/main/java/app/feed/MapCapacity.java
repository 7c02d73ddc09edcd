package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Maps built from Kotlin pairs with their capacity fixed up front (TemplateParamsBuilder's
 * IMAGE_SOURCE): insertion order is kept and a later pair with the same key wins.
 */
public final class MapCapacity {
    private MapCapacity() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> ofPairs(Pair<? extends K, ? extends V>... pairs) {
        // The capacity leaves the map below the default load factor of 0.75.
        Map<K, V> map = new LinkedHashMap<>(pairs.length < 3 ? pairs.length + 1 : (int) (pairs.length / 0.75f) + 1);
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
