package app.feed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/** Hash-map sizing and small map builders. */
public final class CapacityMath {
    /** A hash-map capacity that holds expectedSize entries without growing. */
    public static int capacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static int capacityFor(int expectedSize) {
        return capacity(expectedSize);
    }

    /** A one-entry map that cannot be changed. */
    public static <K, V> Map<K, V> singletonMap(Pair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /** A one-entry map that can be added to. */
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        Map<K, V> map = new LinkedHashMap<>(capacity(1));
        map.put(pair.getFirst(), pair.getSecond());
        return map;
    }
}
