/*
 * Creates the directory path if it is missing, then tries to grant read and write on it. It
 * returns true only if both end up allowed, so a failed mkdirs gives false.
 */
package app.feed;

import java.io.File;

/**
 * 文件访问性
 */
public final class FileAccessUtils {

    public static boolean ensureAccessible(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        boolean canWrite = file.canWrite();
        boolean canRead = file.canRead();
        boolean writable = !canWrite ? file.setWritable(true) : canWrite;
        return (canRead || file.setReadable(true)) && writable;
    }

}
