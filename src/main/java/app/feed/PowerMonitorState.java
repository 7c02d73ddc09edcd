package app.feed;

import android.content.Context;

/**
 * This process's CPU usage between two samples: refresh reads the clocks, sample works out the
 * share of all cores the process used since the sample before (the first, since the process
 * started), and getCpuUsage answers it (0 to 1).
 */
public final class PowerMonitorState {
    public final Context context;
    private final PowerMonitorSource source;
    private long cpuNow;
    private long wallNow;
    private long cpuLast;
    private long wallLast;
    private double cpuUsage;

    public PowerMonitorState(Context context, PowerMonitorSource source) {
        this.context = context;
        this.source = source;
        this.wallLast = source.startWallTimeMs();
    }

    public void refresh() {
        cpuNow = source.cpuTimeMs();
        wallNow = source.wallTimeMs();
    }

    public void sample() {
        if (wallNow > wallLast) {
            int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
            double usage = (double) (cpuNow - cpuLast) / (wallNow - wallLast) / cores;
            cpuUsage = Math.max(0.0, Math.min(1.0, usage));
        }
        cpuLast = cpuNow;
        wallLast = wallNow;
    }

    public double getCpuUsage() {
        return cpuUsage;
    }
}
