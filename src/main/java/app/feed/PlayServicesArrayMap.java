package app.feed;

import androidx.collection.ArrayMap;

/** A map that keeps few entries in arrays, in insertion order of its keys' hashes. */
public class PlayServicesArrayMap<K, V> extends ArrayMap<K, V> {
}
