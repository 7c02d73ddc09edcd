/*
 * Static store for crash records: listing files and flushing go through an optional delegate, and
 * per-process entries are collected in a shared map.
 */
package app.feed;

import com.bytedance.crash.CrashType;

import java.util.HashMap;
import java.util.List;

public final class CrashRecorder {
    /**
     * Null means recording is disabled; in that case getFiles returns null and flush does nothing.
     */
    public static CrashDelegate delegate;
    
    public static final HashMap<String, CrashEntry> entries = new HashMap<String, CrashEntry>();

    public static List<String> getFiles(final long previousStartTime, final String type) {
        if (isEnabled()) {
            return CrashRecorder.delegate.getFiles(previousStartTime, type);
        }
        return null;
    }
    
    /**
     * Entries are keyed by pId with pTime appended as text (pId "12" and pTime 345 give "12345");
     * a repeat key appends time to the existing entry and marks it as a launch when crashType is
     * LAUNCH.
     */
    public static void addEntry(final String pId, final long pTime, final long time, final CrashType crashType) {
        final HashMap<String, CrashEntry> entries = CrashRecorder.entries;
        // The plain HashMap is shared by all callers, so the lookup and insert happen under its
        // lock.
        synchronized (entries) {
            final String key = String.valueOf(pId) + pTime;
            CrashEntry e = entries.get(key);
            if (e == null) {
                entries.put(key, new CrashEntry(pId, time, crashType));
            }
            else {
                e.times.add(time);
                if (crashType == CrashType.LAUNCH) {
                    e.isLaunch = true;
                }
            }
        }
    }
    
    public static boolean isEnabled() {
        return CrashRecorder.delegate != null;
    }
    
    public static void flush() {
        if (isEnabled()) {
            CrashRecorder.delegate.flush();
        }
    }
}
