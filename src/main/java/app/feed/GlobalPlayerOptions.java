package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide int options of the player core, by option id; every player created later starts
 * from them.
 */
public final class GlobalPlayerOptions {
    public static final ConcurrentHashMap<Integer, Integer> options = new ConcurrentHashMap<>();

    private GlobalPlayerOptions() {
    }

    public static void set(int id, int value) {
        options.put(id, value);
    }
}
