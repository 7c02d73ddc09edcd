package app.feed;

import android.app.ActivityManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

/**
 * Size of the device's data partition, and the device facts the x.getDeviceInfo bridge method
 * reports (DeviceInfoSnapshot).
 */
public final class DeviceResourceInfo {
    private DeviceResourceInfo() {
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

    /** The hardware name, the core count and the highest core frequency in kHz. */
    public static DeviceInfoSnapshot.CpuInfo getCpuInfo() {
        DeviceInfoSnapshot.CpuInfo info = new DeviceInfoSnapshot.CpuInfo();
        info.vendor = Build.HARDWARE;
        info.coreCount = CpuSysfsReader.getCpuCount();
        info.frequency = CpuSysfsReader.getMaxCpuFreq();
        return info;
    }

    /** Total and available RAM in bytes; both stay 0 without the activity service. */
    public static DeviceInfoSnapshot.MemoryInfo getMemoryInfo(Context context) {
        DeviceInfoSnapshot.MemoryInfo info = new DeviceInfoSnapshot.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(memoryInfo);
            info.totalMemory = memoryInfo.totalMem;
            info.availableMemory = memoryInfo.availMem;
        }
        return info;
    }

    public static DeviceInfoSnapshot.ScreenInfo getScreenInfo(Context context) {
        DeviceInfoSnapshot.ScreenInfo info = new DeviceInfoSnapshot.ScreenInfo();
        info.dpi = DensityUtils.getScreenDpi(context);
        return info;
    }

    /**
     * Sizes in bytes of the app's own storage (code, data and cache; API 26 and up, else 0), the
     * external storage and the data partition, and whether the app is installed on external
     * storage. A partition that cannot be read reports 0.
     */
    public static DeviceInfoSnapshot.StorageInfo getStorageInfo(Context context) {
        DeviceInfoSnapshot.StorageInfo info = new DeviceInfoSnapshot.StorageInfo();
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                StorageStats stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, context.getPackageName(), Process.myUserHandle());
                info.appStorageSize = stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes();
            } catch (Exception e) {
                info.appStorageSize = 0L;
            }
        }
        long[] external = DeviceStorageUtils.getSpace(Environment.getExternalStorageDirectory());
        if (external != null) {
            info.availableExternalSize = external[0];
            info.totalExternalSize = external[1];
        }
        long[] internal = DeviceStorageUtils.getSpace(Environment.getDataDirectory());
        if (internal != null) {
            info.availableInternalSize = internal[0];
            info.totalInternalSize = internal[1];
        }
        info.installOnSdcard = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
        return info;
    }
}
