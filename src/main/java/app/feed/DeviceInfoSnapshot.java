package app.feed;

/**
 * Device facts gathered for the x.getDeviceInfo bridge method, one part each for the CPU, memory,
 * screen and storage (sizes in bytes, frequency in kHz).
 */
public final class DeviceInfoSnapshot {
    public CpuInfo cpuInfo;
    public MemoryInfo memoryInfo;
    public ScreenInfo screenInfo;
    public StorageInfo storageInfo;

    public static final class CpuInfo {
        public String vendor;
        public int coreCount;
        public long frequency;
    }

    public static final class MemoryInfo {
        public long totalMemory;
        public long availableMemory;
    }

    public static final class ScreenInfo {
        public int dpi;
    }

    public static final class StorageInfo {
        public long appStorageSize;
        public long totalExternalSize;
        public long availableExternalSize;
        public long totalInternalSize;
        public long availableInternalSize;
        public boolean installOnSdcard;
    }
}
