/*
 * Resolves the app's internal and external files directories, keeping copies in CacheDirHolder,
 * and checks that a directory can be read and written.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class StorageDirFileUtils {
    public static File getExternalFilesDir(Context context, String type) {
        // TextUtils.isEmpty is true for both null and "", so any named type skips the cache and
        // goes straight to the Context.
        if (!TextUtils.isEmpty(type)) {
            return context.getExternalFilesDir(type);
        }
        // The cached copy is read only while cacheEnabled is set.
        if (CacheDirHolder.externalFilesDir != null && CacheDirHolder.cacheEnabled) {
            return CacheDirHolder.externalFilesDir;
        }
        File externalFilesDir = context.getExternalFilesDir(type);
        // The cache is written even when cacheEnabled is off, so it is ready once the flag is
        // turned on.
        CacheDirHolder.externalFilesDir = externalFilesDir;
        return externalFilesDir;
    }

    public static File getFilesDir(Context context) {
        if (CacheDirHolder.filesDir != null && CacheDirHolder.cacheEnabled) {
            return CacheDirHolder.filesDir;
        }
        File filesDir = context.getFilesDir();
        CacheDirHolder.filesDir = filesDir;
        return filesDir;
    }

    public static boolean ensureReadWrite(File file) {
        if (!file.exists()) {
            // The result of mkdirs is ignored; a failure shows up in the canWrite and canRead
            // checks that follow.
            file.mkdirs();
        }
        boolean canWrite = file.canWrite();
        boolean canRead = file.canRead();
        if (!canWrite) {
            canWrite = file.setWritable(true);
        }
        // Because of short-circuiting, setReadable runs only when the file is not already
        // readable. The method returns true only if read and write access both end up granted.
        return (canRead || file.setReadable(true)) && canWrite;
    }
}
