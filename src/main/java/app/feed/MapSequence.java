package app.feed;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;

/** Walks a map's entries lazily, in the map's own order. */
public class MapSequence {
    public static <K, V> Sequence<Map.Entry<K, V>> asSequence(Map<? extends K, ? extends V> map) {
        return MapsKt.asSequence((Map<K, V>) map);
    }
}
