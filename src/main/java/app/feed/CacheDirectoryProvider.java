package app.feed;

import java.io.File;

/** The app's cache directory, where the image disk caches keep their folders. */
public final class CacheDirectoryProvider {
    private CacheDirectoryProvider() {
    }

    /** Looks the directory up again while the kept one is unset or flagged invalid. */
    public static File getDirectory() {
        if (CacheDirHolder.cacheDir == null || !CacheDirHolder.cacheDirValid) {
            CacheDirHolder.cacheDir = AppEnvironmentHolder.application.getCacheDir();
        }
        return CacheDirHolder.cacheDir;
    }
}
