/*
 * Per-process or per-thread-group state that CpuMonitor carries between measurements: a cpuTime or
 * usage of -1 means no valid reading, and a currentTime of 0 means no baseline yet.
 */
package app.feed;

import java.util.HashMap;
import java.util.HashSet;

public final class ProcInfo {
    public static final int TYPE_PID = 1;
    public static final int TYPE_THREAD = 2;

    public String pidName;
    public String pid;
    public long cpuTime = -1;
    public long currentTime;
    public float usage = -1f;

    public HashMap<String, Object> threadTimes;
    public long baseCpuTime;
    public HashSet<String> tids;

    /**
     * Defaults to TYPE_PID.
     */
    public int type = 1;

    @Override
    public final String toString() {
        return "ProcInfo{" +
                "pidName='" + pidName + '\'' +
                ", pid=" + pid +
                ", cpuTime=" + cpuTime +
                ", currentTime=" + currentTime +
                '}';
    }
}
