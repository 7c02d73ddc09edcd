/*
 * Reports free bytes on the filesystem holding the app's files directory. It returns 0 when no
 * context is configured or StatFs throws. The directory is cached in CacheDirHolder and reused
 * while its valid flag is set.
 */
package app.feed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * Storage space queries.
 */
public final class StorageUtils {

    public static long getFreeStorage() {
        Context ctx = CrashConfig.getInstance().context;
        if (ctx == null) {
            return 0L;
        }
        File cacheDir = getFilesDir(ctx);
        try {
            return new StatFs(cacheDir.getPath()).getFreeBytes();
        } catch (Throwable t) {
            return 0L;
        }
    }

    public static File getFilesDir(Context context) {
        if (CacheDirHolder.dir != null && CacheDirHolder.valid) {
            return CacheDirHolder.dir;
        }
        File d = context.getFilesDir();
        CacheDirHolder.dir = d;
        return d;
    }
}
