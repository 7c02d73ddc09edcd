/*
 * Maps a URL to an MD5 hex key of the URL with its query removed, caching each result by that
 * query-less string. URLs that differ only in their query therefore share one key.
 */
package app.feed;

import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

public final class UrlKeyNormalizer {
	public static final ConcurrentHashMap<String, String> uriCache = new ConcurrentHashMap();
	public static String resolveCached(String raw) {
		String key = stripQuery(raw);
		ConcurrentHashMap<String, String> cache = uriCache;
		// The check and the put are separate steps, so two threads may both compute the hash, and
		// both store the same value.
		if (cache.containsKey(key) == true) {
			Object cachedValue = cache.get(key);
			return (String) cachedValue;
		} else {
			String resolved = Md5Util.md5Hex(key);
			cache.put(key, resolved);
			return resolved;
		}
	}
	public static String stripQuery(String url) {
		Uri uri = Uri.parse(url);
		Uri.Builder builder = ((uri).buildUpon()).clearQuery();
		return (builder).toString();
	}
}
