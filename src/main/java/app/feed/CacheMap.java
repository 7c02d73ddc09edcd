package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Key-to-value cache that several threads may read and write.
 */
public final class CacheMap<K, V> extends ConcurrentHashMap<K, V> {
}
