/*
 * Groups a key list, a thread-safe map of byte arrays, and an LRU of byte data capped at 2097152
 * units of getSize.
 */
package app.feed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class BundleResourceMemoryCache {

	public final List<String> keys;
	public final ConcurrentHashMap<String, byte[]> bytesByKey;
	public final BoundedLruCache<String, ByteArrayData> lruCache;

	public BundleResourceMemoryCache(List<String> keys) {
		this.keys = keys;
		this.bytesByKey = new ConcurrentHashMap<>();
		this.lruCache = new BoundedLruCache<>(2097152);
	}
}
