/*
 * Collects power, thermal timing and CPU usage figures and flattens them into one map.
 * ThermalListener updates the StopwatchMetrics held in timing. toMap reads power stats, timing and
 * CPU usages while holding this object's lock, and the timing getters it calls also advance the
 * running totals.
 */
package app.feed;

import android.content.Context;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class PlayerMetrics {
    public static ArrayList<String> ignoredThreads;


    public static final String[] netThreadNames = {
            "MediaLoad",
            "com.video.mdl.network_manager",
            "com.video.mdl.network_session"
    };
    public static final String[] cpuThreadNames = {
            "KSThread",
            "XYThread",
            "vdp:vidtask:m"
    };

    public int count;
    /**
     * setIntervalSeconds maps 0 back to this 60-second default.
     */
    public int intervalSeconds;
    public StopwatchMetrics timing;
    public PowerStats powerStats;
    public PowerManager.OnThermalStatusChangedListener thermalListener;
    public ChargingStateMonitor powerMonitor;
    public CpuMonitor extraMetrics;
    public Context context;
    public ArrayList<ThermalEvent> thermalEvents;
    public long startTime, endTime;

    /**
     * The byte argument is unused; only the interval is set, and every other field starts null or
     * zero.
     */
    public PlayerMetrics(byte b) {
        this.intervalSeconds = 60;
    }

    /**
     * All sections go into one flat map in order, so a CPU usage key equal to a power or timing
     * key overwrites it.
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> results = new HashMap<>();
        synchronized (this) {
            if (this.powerStats != null) {
                PowerStats stats = this.powerStats;
                // Power values are added only when the average is positive, and over_pow only when
                // it is also positive; for example, an average of 0 with a maximum of 900 adds
                // nothing.
                if (stats.avgPower > 0) {
                    Map<String, Object> powerMap = new HashMap();
                    powerMap.put("avg_pow", stats.avgPower);
                    powerMap.put("max_pow", stats.maxPower);
                    if (stats.overPower > 0) {
                        powerMap.put("over_pow", stats.overPower);
                    }
                    results.putAll(powerMap);
                }
            }
            if (this.timing != null) {
                Map<String, Object> timeMap = new HashMap();
                StopwatchMetrics times = this.timing;
                // Reading cri_t or ser_t while a period is open folds the elapsed time into the
                // total and restarts the period at the current time, so calling toMap changes
                // timing.
                if (times.criticalStart > 0) {
                    long criticalTime = times.getCriticalTime();
                    timeMap.put("cri_t", criticalTime);
                }
                if (times.serviceStart > 0) {
                    long servTime = times.getServiceTime();
                    timeMap.put("ser_t", servTime);
                }
                // Buffer values are reported as stored, without adding any open period.
                if (times.bufferStartTime > 0) {
                    timeMap.put("bu_t", times.bufferTime);
                    timeMap.put("bu_l", times.bufferLevel);
                }
                if (timeMap.size() > 0) {
                    results.putAll(timeMap);
                }
            }
            if (this.extraMetrics != null) {
                // Copies cpuUsages, so the result does not follow later changes to that map.
                Map<String, Integer> utilMap = new HashMap(this.extraMetrics.cpuUsages);
                if (utilMap.size() > 0) {
                    results.putAll(utilMap);
                }
            }
        }
        return results;
    }

    /**
     * Zero restores the 60-second default; negative values are stored as given.
     */
    public final void setIntervalSeconds(int seconds) {
        if (seconds == 0) {
            this.intervalSeconds = 60;
        } else {
            this.intervalSeconds = seconds;
        }
    }
}
