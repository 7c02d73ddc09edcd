package app.feed;

import java.io.File;

/**
 * Directories looked up once from a context and kept for later callers. A kept directory is
 * reused only while the matching flag is set; the flags start cleared, so callers look the
 * directory up again and store the fresh one.
 */
public final class CacheDirHolder {
    public static File cacheDir;
    public static File dir;
    public static File filesDir;
    public static File externalDir;
    public static File externalCacheDir;
    public static File internalDir;
    public static File externalFilesDir;
    public static File cachedFilesDir;

    public static boolean cacheEnabled;
    public static boolean cacheDirReady;
    public static boolean valid;
    public static boolean isResolved;
    public static boolean cacheDirValid;
    public static boolean initialized;
    public static boolean reuseCachedDirs;
    public static boolean ready;
    public static boolean isReady;
    public static boolean useCache;
    public static boolean reuseCacheDir;
    public static boolean resolved;
    public static boolean overridden;
    public static boolean enabled;
    public static boolean dirValid;
    public static boolean dirReady;
    public static boolean dirInitialized;
    public static boolean cacheDirEnabled;
}
