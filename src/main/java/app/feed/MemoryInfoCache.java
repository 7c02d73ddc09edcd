package app.feed;

import android.os.Debug;

/**
 * The process memory info last read by MemoryMonitor or ProcessMemoryUtils, and when it was read; both
 * reuse it for up to five minutes.
 */
public final class MemoryInfoCache {
    public static volatile long cachedAt;
    public static volatile Debug.MemoryInfo[] cachedInfos;

    private MemoryInfoCache() {
    }
}
