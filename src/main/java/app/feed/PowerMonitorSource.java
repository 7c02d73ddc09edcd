package app.feed;

import android.os.Process;
import android.os.SystemClock;

/** Reads the clocks CPU usage is worked out from: this process's CPU time and the elapsed time. */
public class PowerMonitorSource {
    /** CPU time this process has used, in milliseconds. */
    public long cpuTimeMs() {
        return Process.getElapsedCpuTime();
    }

    /** Time since boot when this process started, in milliseconds. */
    public long startWallTimeMs() {
        return Process.getStartElapsedRealtime();
    }

    /** Time since boot, in milliseconds. */
    public long wallTimeMs() {
        return SystemClock.elapsedRealtime();
    }
}
