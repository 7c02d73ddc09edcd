package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The consumption features measured per played item (start, first frame, blocks, bitrate), by
 * aweme id. Only the most recent MAX_ITEMS items are kept.
 */
public final class SequentialFeatureStore {
    static final int MAX_ITEMS = 50;

    private static final Map<String, SequentialFeatureItem> items = new LinkedHashMap<String, SequentialFeatureItem>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, SequentialFeatureItem> eldest) {
            return size() > MAX_ITEMS;
        }
    };

    private SequentialFeatureStore() {
    }

    /** The item of the given id, created empty on first use. */
    public static synchronized SequentialFeatureItem get(String aid) {
        SequentialFeatureItem item = items.get(aid);
        if (item == null) {
            item = new SequentialFeatureItem(aid);
            items.put(aid, item);
        }
        return item;
    }
}
