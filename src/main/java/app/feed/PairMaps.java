package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Builds name-to-value maps from pairs, keeping the order the pairs are given in, and merges two
 * such maps (the second one's entries win on equal keys), as AdMethodRegistrar does for the bridge
 * methods it registers.
 */
public final class PairMaps {
    private PairMaps() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> pairsToMap(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>(pairs.length * 2);
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** The same as pairsToMap, for the second group of pairs. */
    @SafeVarargs
    public static <K, V> Map<K, V> pairsToOtherMap(Pair<? extends K, ? extends V>... pairs) {
        return pairsToMap(pairs);
    }

    public static <K, V> Map<K, V> mergeMaps(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        Map<K, V> merged = new LinkedHashMap<>(first);
        merged.putAll(second);
        return merged;
    }
}
