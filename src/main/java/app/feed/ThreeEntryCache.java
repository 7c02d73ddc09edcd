/*
 * PlayTrace removes a trace before putting it again, so a restarted trace becomes the newest
 * entry.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 最多存 3 个 trace 条目，超出时移除最早插入的条目
 */
public final class ThreeEntryCache extends LinkedHashMap<String, Map<String, Long>> {
    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Map<String, Long>> eldest) {
        return size() > 3;
    }
}
