/*
 * Helpers for cache storage: they compare free space against a limit, read the free and total
 * space of the external cache, delete a directory tree and sum the size of a path. The internal
 * and external cache directories are remembered in CacheDirHolder, which isStorageLow and
 * getExternalCacheDir share. A remembered File is reused only while CacheDirHolder.reuseCachedDirs
 * is true and the stored value is non-null. Otherwise the Context is asked again and the holder is
 * overwritten.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class CacheUtils {

    /**
     * Returns false when the answer is unknown, either because the context is null or the cache
     * dir is null, so callers only act on a confirmed shortage. Example: 50,000,000 free with
     * standard 100,000,000 gives true.
     */
    public static boolean isStorageLow(Context context, long standard) {

        if (context == null) {
            return false;
        }
        File cacheDir;
        if (CacheDirHolder.cacheDir != null && CacheDirHolder.reuseCachedDirs) {
            cacheDir = CacheDirHolder.cacheDir;
        } else {
            cacheDir = context.getCacheDir();
            // Stored even when null, and a null holder value is never reused, so a later call asks
            // the Context again.
            CacheDirHolder.cacheDir = cacheDir;
        }

        if (cacheDir == null) {
            return false;
        }
        long availableSpace = cacheDir.getFreeSpace();
        return availableSpace < standard;
    }

    /**
     * Returns 0 on any exception, including a NullPointerException from a null context inside
     * getExternalCacheDir. It also returns 0 when the external cache dir is null, which Android
     * returns when shared storage is unavailable.
     */
    public static long getExternalCacheFreeSpace(Context context) {
        try {

            File externalCacheDir = getExternalCacheDir(context);

            if (externalCacheDir == null) {
                return 0;
            } else {
                return externalCacheDir.getFreeSpace();
            }

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Uses the same fallbacks as getExternalCacheFreeSpace: a null directory or any exception
     * gives 0.
     */
    public static long getExternalCacheTotalSpace(Context context) {

        try {

            File externalCacheDir = getExternalCacheDir(context);

            if (externalCacheDir == null) {
                return 0;
            } else {
                return externalCacheDir.getTotalSpace();
            }

        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * A null context throws here; the two space getters catch that, but other callers must handle
     * it.
     */
    public static File getExternalCacheDir(Context context) {
        File externalCacheDir;
        if (CacheDirHolder.externalCacheDir != null && CacheDirHolder.reuseCachedDirs) {
            externalCacheDir = CacheDirHolder.externalCacheDir;
        } else {
            externalCacheDir = context.getExternalCacheDir();
            CacheDirHolder.externalCacheDir = externalCacheDir;
        }
        return externalCacheDir;
    }

    /**
     * Deletes children depth first, then the directory itself. A null, missing or non-directory
     * argument is ignored, so a plain file passed in stays. Exceptions are printed rather than
     * thrown.
     */
    public static void deleteDirectory(File file) {
        if (file == null) {
            return;
        }
        try {
            if (!file.exists()
                    || !file.isDirectory()) {
                return;
            }

            // listFiles returns null on an I/O error or denied access, and then nothing is
            // deleted.
            File[] files = file.listFiles();

            if (files == null) {
                return;
            }
            if (files.length == 0) {
                file.delete();
            } else {
                for (File f : files) {
                    if (f.isDirectory()) {
                        deleteDirectory(f);
                    } else {
                        f.delete();
                    }
                }
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取指定文件/文件夹的大小
     *
     * @param filePath 文件路径
     * @return 文件大小
     */
    public static long getDirSize(String filePath) {
        // Example: a directory whose length() is 4096, holding files of 100 and 200 bytes, gives
        // 4396. The directory's own length() is counted before its children.
        long sumSize = 0;
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        File f = new File(filePath);
        if (!f.exists()) {
            return 0;
        } else if (f.isDirectory()) {
            sumSize = sumSize + f.length();
            File[] fileList = f.listFiles();
            if (null != fileList) {
                for (File childFile : fileList) {
                    try {
                        sumSize += getDirSize(childFile.getAbsolutePath());
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                        return 0;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            }
        } else {
            sumSize += f.length();
        }
        return sumSize;
    }
}
