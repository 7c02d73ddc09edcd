package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps track of live instances of watched classes: each is recorded under its key (such as its
 * hash code) with the kind of object it is (BottomTabController tracks itself as kind 4).
 */
public final class InstanceMonitor {
    /** Tracked instance keys and their kinds. */
    public static final Map<String, Integer> tracked = new ConcurrentHashMap<>();

    private InstanceMonitor() {
    }

    public static void track(String key, int kind) {
        if (key != null) {
            tracked.put(key, kind);
        }
    }
}
