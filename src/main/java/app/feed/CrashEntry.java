package app.feed;

import com.bytedance.crash.CrashType;

import java.util.ArrayList;
import java.util.List;

/**
 * The crashes recorded under one process id and start time: the first crash's type, every crash
 * time, and whether any of them was a launch crash.
 */
public final class CrashEntry {
    public final String pId;
    public final CrashType crashType;
    public final List<Long> times = new ArrayList<>();
    public boolean isLaunch;

    public CrashEntry(String pId, long time, CrashType crashType) {
        this.pId = pId;
        this.crashType = crashType;
        this.times.add(time);
        this.isLaunch = crashType == CrashType.LAUNCH;
    }
}
