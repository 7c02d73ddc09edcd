/*
 * Shared, insertion-ordered name-to-index map; LinkedHashMap is unsynchronized.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IndexByNameMap {
	public static final Map<String, Integer> indexByName = new LinkedHashMap<>();
}
