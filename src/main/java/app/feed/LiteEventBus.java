package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Results of the bridge calls loaded ahead of a page, by the key_async_load_jsb value of the
 * page URL; the page's load tracker takes its entry out once and merges it into its report.
 */
public final class LiteEventBus {
    public static final ConcurrentHashMap<String, Map<String, Object>> cache = new ConcurrentHashMap<>();

    private LiteEventBus() {
    }
}
