/*
 * Holds the shared state of periodic memory sampling: the previous cumulative GC counters that
 * MemorySampler subtracts to get per-interval deltas, the handler and task that drive the loop,
 * and the memory config. ensureSamplingStarted fetches the config on first use and, when it is
 * enabled, hands MemoryStarter to TaskExecutor, which creates samplingHandler and posts the first
 * run of samplingTask. It also reads this process's Debug.MemoryInfo and its graphics figure.
 */
package app.feed;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.text.TextUtils;

public final class MemoryMonitor {
    public static long lastGcCount;
    public static long lastGcTime;
    public static long lastBlockingGcCount;
    public static long lastBlockingGcTime;

    public static Handler samplingHandler;
    public static Runnable samplingTask;
    public static MemoryConfig config;

    /**
     * Returns the graphics figure in bytes from the kB string the stat reports, so "2048" gives
     * 2097152; the stat exists only from API 23, and older devices, an empty value or a parse
     * failure all give -1.
     */
    public static long getGraphicsMemory(final Debug.MemoryInfo info) {
        if (Build.VERSION.SDK_INT < 23) {
            return -1L;
        }
        final String memoryStat = info.getMemoryStat("summary.graphics");
        if (!TextUtils.isEmpty(memoryStat)) {
            try {
                return Integer.parseInt(memoryStat) * 1024L;
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return -1L;
    }

    public static void ensureSamplingStarted() {
        // A null lookup result leaves the field null, so the lookup is tried again on the next
        // call.
        if (MemoryMonitor.config == null) {
            MemoryMonitor.config = (MemoryConfig) PerformanceModuleManager.getModule(MonitorType.MEMORY);
        }
        final MemoryConfig config = MemoryMonitor.config;
        if (config == null) {
            return;
        }
        if (!config.enabled) {
            return;
        }
        TaskExecutor.execute(MemoryStarter.INSTANCE);
    }

    public static long getSamplingIntervalMs() {
        final MemoryConfig config = MemoryMonitor.config;
        // Example: a samplingIntervalSeconds of 60 gives 60000 ms.
        return (config != null ? config.samplingIntervalSeconds : 1200000) * 1000;
    }


    /**
     * Memory info for this process from the application context. Returns null on any failure, and
     * uses the same five-minute cache as ProcessMemoryUtils.getProcessMemoryInfo.
     */
    public static final Debug.MemoryInfo getMemoryInfo() {
        try {
            final Object systemService = AppEnvironmentHolder.application.getSystemService("activity");
            if (systemService == null) {
                throw new NullPointerException("");
            }

            final ActivityManager manager = (ActivityManager) systemService;
            // Only this process is queried, so the first array entry is its info.
            final int[] pids = new int[]{android.os.Process.myPid()};
            System.currentTimeMillis();

            Debug.MemoryInfo[] infos;
            // When enabled, results are reused for up to five minutes.
            if (FlagSettings.hasSecondFlag()) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - MemoryInfoCache.cachedAt <= 300000L && MemoryInfoCache.cachedInfos != null) {
                    infos = MemoryInfoCache.cachedInfos;
                } else {
                    MemoryInfoCache.cachedAt = currentTime;
                    infos = manager.getProcessMemoryInfo(pids);
                    MemoryInfoCache.cachedInfos = infos;
                }
            } else {
                infos = manager.getProcessMemoryInfo(pids);
            }

            return infos[0];
        } catch (Exception ex) {
            return null;
        }
    }

    static {
        // Sets the sampler as the task that MemoryStarter posts first and MemorySampler posts
        // again after each run.
        MemoryMonitor.samplingTask = MemorySampler.instance;
        PerformanceModuleManager.addListener(LazyTable.get(162));
    }
}
