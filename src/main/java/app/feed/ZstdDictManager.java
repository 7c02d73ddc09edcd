package app.feed;

import java.util.Map;

/**
 * Knows which zstd dictionary version each request path uses (the "path" map of the dictionary
 * settings). A path without an entry gets no ttzip compression.
 */
public final class ZstdDictManager {
    public static final ZstdDictManager INSTANCE = new ZstdDictManager();

    /** Request path to dictionary version; null until init or update runs. */
    private volatile Map<String, String> versionsByPath;

    private ZstdDictManager() {
    }

    /** Takes the path map from the stored dictionary settings unless update already set one. */
    public synchronized void init() {
        if (versionsByPath == null) {
            ZstdDictConfig config = new ZstdDictConfigFactory().invoke();
            versionsByPath = config != null ? config.path : null;
        }
    }

    /** Replaces the path map; a null map leaves every path without a dictionary. */
    public synchronized void update(Map<String, String> paths) {
        versionsByPath = paths;
    }

    /** The dictionary version for this path, or null when the path has none. */
    public String getVersion(String path) {
        Map<String, String> paths = versionsByPath;
        if (paths == null || path == null) {
            return null;
        }
        return paths.get(path);
    }
}
