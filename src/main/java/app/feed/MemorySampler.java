/*
 * Takes one memory sample, logs it as an event, then posts itself again on
 * MemoryMonitor.samplingHandler after the configured interval, so each run schedules the next. A
 * sample combines the process's Debug.MemoryInfo, the Java heap in use, per-interval GC deltas
 * against counters kept in MemoryMonitor, and the process's VmSize. It also marks whether heap use
 * has crossed the configured ratio.
 */
package app.feed;

import android.os.Build;
import android.os.Debug;
import android.os.Handler;

import java.math.BigDecimal;

public final class MemorySampler implements Runnable {
    public static final MemorySampler instance;

    @Override
    public final void run() {
        // When no memory info can be read, nothing is logged, but the next run is still posted
        // below.
        final Debug.MemoryInfo memoryInfo = MemoryMonitor.getMemoryInfo();
        if (memoryInfo != null) {
            // dalvikPss is in kB; multiplying by 1024 gives bytes.
            final long dalvikUsed = memoryInfo.dalvikPss * 1024L;
            if (dalvikUsed >= 0L) {
                final long javaUsed = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
                // Share of the maximum heap in use, to 4 places with rounding mode 4
                // (ROUND_HALF_UP); e.g. 100 MB used of a 256 MB maximum gives 0.3906. A heap
                // reading of 0 or less gives -1, which never exceeds the threshold below.
                final double doubleValue = (javaUsed > 0L) ? new BigDecimal(javaUsed).divide(new BigDecimal(Runtime.getRuntime().maxMemory()), 4, 4).doubleValue() : -1.0;
                final MemoryReport memoryReport = new MemoryReport();
                memoryReport.sceneName = CurrentPageName.getCurrentPageName();
                // GC statistics are reported as the difference to the previous sample.
                long gcCountDelta;
                // Below API 23 the runtime stats are not available, so -1 marks each GC field as
                // unknown.
                if (Build.VERSION.SDK_INT < 23) {
                    gcCountDelta = -1L;
                }
                else {
                    final long gcCount = Long.parseLong(Debug.getRuntimeStat("art.gc.gc-count"));
                    // The stat is cumulative, so the stored value moves forward with each sample;
                    // the first sample after start subtracts 0 and reports the whole count so far.
                    gcCountDelta = gcCount - MemoryMonitor.lastGcCount;
                    MemoryMonitor.lastGcCount = gcCount;
                }
                memoryReport.gcCount = gcCountDelta;
                long gcTimeDelta;
                if (Build.VERSION.SDK_INT < 23) {
                    gcTimeDelta = -1L;
                }
                else {
                    final long gcTime = Long.parseLong(Debug.getRuntimeStat("art.gc.gc-time"));
                    gcTimeDelta = gcTime - MemoryMonitor.lastGcTime;
                    MemoryMonitor.lastGcTime = gcTime;
                }
                memoryReport.gcTime = gcTimeDelta;
                long blockingGcCountDelta;
                if (Build.VERSION.SDK_INT < 23) {
                    blockingGcCountDelta = -1L;
                }
                else {
                    final long blockingGcCount = Long.parseLong(Debug.getRuntimeStat("art.gc.blocking-gc-count"));
                    blockingGcCountDelta = blockingGcCount - MemoryMonitor.lastBlockingGcCount;
                    MemoryMonitor.lastBlockingGcCount = blockingGcCount;
                }
                memoryReport.blockingGcCount = blockingGcCountDelta;
                long blockingGcTimeDelta = -1L;
                if (Build.VERSION.SDK_INT >= 23) {
                    final long blockingGcTime = Long.parseLong(Debug.getRuntimeStat("art.gc.blocking-gc-time"));
                    blockingGcTimeDelta = blockingGcTime - MemoryMonitor.lastBlockingGcTime;
                    MemoryMonitor.lastBlockingGcTime = blockingGcTime;
                }
                memoryReport.blockingGcTime = blockingGcTimeDelta;
                memoryReport.isForeground = !ActivityTracker.background;
                // Memory info sizes are in kB and are converted to bytes.
                memoryReport.totalPss = memoryInfo.getTotalPss() * 1024L;
                memoryReport.nativePss = memoryInfo.nativePss * 1024L;
                memoryReport.graphicsMemory = MemoryMonitor.getGraphicsMemory(memoryInfo);
                memoryReport.javaUsedMemory = javaUsed;
                memoryReport.dalvikUsedSize = dalvikUsed;
                // Kept in kB as read from the status file, unlike the byte fields above.
                memoryReport.vmSize = ProcessMemoryUtils.readVmSizeKb();
                final MemoryConfig config = MemoryMonitor.config;
                // The threshold is memoryTopRatio from the config, or 0.8 without a config; a
                // usage of 0.3906 against 0.8 gives false.
                memoryReport.isMemoryReachTop = (doubleValue > ((config != null) ? ((Number) Double.valueOf(config.memoryTopRatio)).doubleValue() : Float.valueOf(0.8f).doubleValue()));
                final String tag = "prf_memory_monitor_with_scene_info";
                final JsonBuilder jsonBuilder = new JsonBuilder();
                jsonBuilder.put("memory_scene", memoryReport.sceneName);
                jsonBuilder.put("gc_count", String.valueOf(memoryReport.gcCount));
                jsonBuilder.put("gc_time", String.valueOf(memoryReport.gcTime));
                jsonBuilder.put("blocking_gc_count", String.valueOf(memoryReport.blockingGcCount));
                jsonBuilder.put("blocking_gc_time", String.valueOf(memoryReport.blockingGcTime));
                jsonBuilder.put("total_pss", String.valueOf(memoryReport.totalPss));
                jsonBuilder.put("native_pss", String.valueOf(memoryReport.nativePss));
                jsonBuilder.put("@isf27", String.valueOf(memoryReport.graphicsMemory));
                jsonBuilder.put("java_used_memory", String.valueOf(memoryReport.javaUsedMemory));
                jsonBuilder.put("dalvik_used_size", String.valueOf(memoryReport.dalvikUsedSize));
                jsonBuilder.put("vm_size", String.valueOf(memoryReport.vmSize));
                jsonBuilder.put("is_memory_reach_top", String.valueOf(memoryReport.isMemoryReachTop));
                AppLogEventTracker.logEventV3(tag, jsonBuilder.toJson());
            }
        }
        // The next run is posted every time, whatever was logged, so the loop lasts as long as
        // samplingHandler's looper runs.
        final Handler handler = MemoryMonitor.samplingHandler;
        if (handler != null) {
            handler.postDelayed(MemoryMonitor.samplingTask, MemoryMonitor.getSamplingIntervalMs());
        }
    }

    static {
        instance = new MemorySampler();
    }
}
