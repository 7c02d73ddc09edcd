package app.feed;

import java.util.Comparator;
import java.util.Map;

/**
 * The raw-JSON counterpart of AwemeItemComparator, for a cached page's "list" entries: pinned
 * ("is_top" 1) first, then newest first by "create_time". Missing or non-numeric values count as 0.
 */
public final class AwemeEntryComparator implements Comparator<Object> {
    public static final AwemeEntryComparator INSTANCE = new AwemeEntryComparator();

    private static long value(Object entry, String key) {
        Map<String, Object> aweme = entry instanceof Map ? EventBusPoster.INSTANCE.extractAwemeMap((Map<?, ?>) entry) : null;
        Object v = aweme != null ? aweme.get(key) : null;
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    @Override
    public int compare(Object a, Object b) {
        int top = Long.compare(value(b, "is_top"), value(a, "is_top"));
        if (top != 0) {
            return top;
        }
        return Long.compare(value(b, "create_time"), value(a, "create_time"));
    }
}
