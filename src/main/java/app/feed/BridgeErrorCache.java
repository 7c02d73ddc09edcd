package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The latest bridge method registration error of each method class, by key. */
public final class BridgeErrorCache {
    public static final Map<String, String> registerErrors = new ConcurrentHashMap<>();

    private BridgeErrorCache() {
    }
}
