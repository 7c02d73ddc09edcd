package app.feed;

import android.app.ActivityManager;
import android.content.Context;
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

    /** The device's total RAM in bytes, or 0 when the activity service is not available. */
    public static long getTotalMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }
}
