/*
 * Tracks whether files of the phonenumber_metadata resource are present and opens them by name.
 * The download status is an AtomicInteger mirrored in a Keva repo: 0 means not yet known, 1 means
 * present and -1 means missing or failed. ensureDownloaded derives the status from disk on first
 * use and logs an event when the files are not ready. openMetadataStream opens a file in the
 * directory that getMetadataDir finds and caches.
 */
package app.feed;

import Y.MetadataEventCallable;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class MetadataLoader {
    private static final String KEY_METADATA_DOWNLOAD_STATUS = "metadata_download_status";
    public static int retryCount;
    /**
     * Set only once a found directory exists. Null or empty means the directory is looked up
     * again.
     */
    public static String cachedDir;
    public static AtomicBoolean downloading = new AtomicBoolean(false);
    public static final Keva metadataRepo = KevaImpl.getRepo("lite_metadata_loader", 0);
    public static AtomicInteger downloadStatus;
    public static final LazyFactoryValue metadataLazyValue;

    static {
        // Restores the last stored status so a result from an earlier run is reused. Gives 0 if
        // nothing was ever stored.
        int lastStatus = metadataRepo.getInt(KEY_METADATA_DOWNLOAD_STATUS, 0);
        downloadStatus = new AtomicInteger(lastStatus);
        metadataLazyValue = LazyFactory.lazy(StatelessLazyInitializer.get$arr$(132));
    }

    public static void setDownloadStatus(boolean success) {
        // The downloading flag is cleared before the new status is published.
        downloading.set(false);
        int status = success ? 1 : -1;
        downloadStatus.set(status);
        // The status is persisted so the static block reads it on the next process start.
        metadataRepo.storeInt(KEY_METADATA_DOWNLOAD_STATUS, status);
    }

    public static boolean hasLocalMetadata() {
        // No directory, a path that does not exist, a plain file or an empty directory all count
        // as no metadata.
        String dir = getMetadataDir();
        if (dir == null || dir.length() == 0) {
            return false;
        }
        File file = new File(dir);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        String[] children = file.list();
        // File.list returns null on an I/O error, which also counts as no metadata.
        return children != null && children.length != 0;
    }

    public static boolean ensureDownloaded(String name) {
        boolean result = true;

        int status = downloadStatus.get();
        // Only the first call that sees status 0 checks the disk. After that the stored 1 or -1 is
        // used, so files deleted later still read as present.
        if (status == 0) {
            // First call: derive the status from the files already on disk
            status = hasLocalMetadata() ? 1 : -1;
            downloadStatus.set(status);
            metadataRepo.storeInt(KEY_METADATA_DOWNLOAD_STATUS, status);
        }

        // Any status of 0 or below returns false and logs the name, the downloading flag and the
        // retry count on the app-log executor. A positive status returns true without logging.
        if (status <= 0) {
            result = false;
            boolean isDownloading = downloading.get();
            int retry = retryCount;
            TaskExecutor.call(new MetadataEventCallable(name, isDownloading, retry, 0), AppLogEventTracker.getExecutor(), null);
        }

        return result;
    }

    public static InputStream openMetadataStream(String name) {
        try {
            String dir = getMetadataDir();
            if (dir == null || dir.length() == 0) {
                // Each failure path logs an error event and returns null, so callers must handle
                // null.
                DownloadEventLogger.logDownloadError(false, name, "dir error");
                return null;
            }

            File file = new File(dir + File.separator + name);
            // A directory with the same name fails this check and is reported as a file error.
            if (file.exists() && file.isFile()) {
                // The caller owns the returned stream and must close it.
                FileInputStream fis = new FileInputStream(file);
                // Successful opens are logged as well and count toward the same cap of five events
                // in DownloadEventLogger.
                DownloadEventLogger.logDownloadError(true, name, null);
                return fis;
            }

            DownloadEventLogger.logDownloadError(false, name, "file error");
            return null;
        } catch (Exception e) {
            String errMsg = e.getMessage();
            if (errMsg == null) {
                // Fallback text used when the exception has no message.
                errMsg = "file open error";
            }

            DownloadEventLogger.logDownloadError(false, name, errMsg);
            return null;
        }
    }

    public static String getMetadataDir() {
        // Returns the cached path without checking that the directory still exists.
        if (cachedDir != null && cachedDir.length() != 0) {
            return cachedDir;
        } else {
            String geckoDir = GeckoManager.getGeckoDirPath();
            // Looks up the phonenumber_metadata channel under the gecko directory, using the gecko
            // access key.
            String channelDir = ResourcePaths.findResourceDir(new File(geckoDir), GeckoManager.getGeckoAccessKey(), "phonenumber_metadata");
            if (channelDir != null && channelDir.length() != 0) {
                File file = new File(channelDir);
                if (!file.exists() || !file.isDirectory()) {
                    return null;
                } else {
                    // Only a path that is an existing directory is cached, so a failed lookup is
                    // retried on the next call.
                    cachedDir = channelDir;
                    return channelDir;
                }
            } else {
                return null;
            }
        }
    }
}
