/*
 * A single process-wide KeyedCache, shared through a static final field.
 */
package app.feed;

public final class ResourceCacheHolder {
    public static final KeyedCache cache = new KeyedCache((byte) 0);
}
