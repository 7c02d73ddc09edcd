package app.feed;

import android.os.Environment;

/** Size of the device's data partition. */
public final class MemoryInfo2 {
    private MemoryInfo2() {
    }

    /** Total bytes of the data partition, or 0 when it cannot be read. */
    public static long getTotalDiskSize() {
        long[] space = DeviceStorageUtils.getSpace(Environment.getDataDirectory());
        return space != null ? space[1] : 0L;
    }

    /** Free bytes of the data partition, or 0 when it cannot be read. */
    public static long getAvailableBytes() {
        long[] space = DeviceStorageUtils.getSpace(Environment.getDataDirectory());
        return space != null ? space[0] : 0L;
    }
}
