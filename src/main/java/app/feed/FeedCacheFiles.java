/*
 * Builds paths under the cache directory's feedCache folder for a key and checks whether a file
 * exists there. The directory is kept in CacheDirHolder and fetched again from the Context when
 * unset or not valid.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class FeedCacheFiles {
    public static volatile boolean cacheEnabled;

    public static final String getCachePath(String key) {
        // Returns null when there is no application or the key is empty, so callers must handle a
        // missing path.
        if (AppEnvironmentHolder.application == null || TextUtils.isEmpty(key)) {
            return null;
        }

        Context context = AppEnvironmentHolder.application;
        File cacheDir;
        if (CacheDirHolder.cacheDir == null || !CacheDirHolder.cacheDirValid) {
            cacheDir = context.getCacheDir();
            CacheDirHolder.cacheDir = cacheDir;
        } else {
            cacheDir = CacheDirHolder.cacheDir;
        }

        String basePath = cacheDir.getAbsolutePath();
        if (TextUtils.isEmpty(basePath)) {
            return null;
        }

        // For example, cache dir /c and key abc give /c/feedCache/abc.
        return basePath + File.separator + "feedCache" + File.separator + key;
    }

    public static final boolean exists4(String cachePath) {
        // A null or empty path gives false without touching the file system.
        return !TextUtils.isEmpty(cachePath) && new File(cachePath).exists();
    }
}
