/*
 * Pairs a validity flag and a path with their ResourceInfo. The static cache is one concurrent
 * string-to-long map shared by all instances.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class ResourceEntry {
    public boolean valid;
    public String path;
    public ResourceInfo meta;

    public ResourceEntry(boolean z, String s, ResourceInfo r1) {
        valid = z;
        path = s;
        meta = r1;
    }
    public static ConcurrentHashMap<String, Long> cache;

    static {
        ResourceEntry.cache = new ConcurrentHashMap<>();
    }
}
