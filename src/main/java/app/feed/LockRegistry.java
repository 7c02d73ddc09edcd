package app.feed;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * The version-directory locks held in this process, by lock file path: each maps to the file lock
 * and the count of its holders. Callers synchronize on the map.
 */
public final class LockRegistry {
    public static final Map<String, Pair> locks = new HashMap<>();

    private LockRegistry() {
    }
}
