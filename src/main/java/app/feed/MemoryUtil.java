package app.feed;

import android.os.Environment;
import android.os.StatFs;

/**
 * Space on the device's data storage, in bytes.
 */
public final class MemoryUtil {
    private MemoryUtil() {
    }

    public static long availableBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** Free bytes, or -1 when the data partition cannot be read. */
    public static long getAvailableBytes() {
        try {
            return availableBytes();
        } catch (RuntimeException e) {
            return -1L;
        }
    }

    public static long totalBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static float getAvailable() {
        return availableBytes();
    }

    public static float getTotal() {
        return totalBytes();
    }
}
