package app.feed;

import java.io.File;

/**
 * Plain stand-in for the crash SDK's per-ANR state: it keeps where and when the ANR is recorded;
 * the extra data the crash SDK's native part writes is not here, so data stays absent.
 */
public final class AnrState {
    public final File dir;
    public final long timestamp;
    public final boolean flag;
    public final EventLog eventLog;
    public String data;

    public AnrState(File dir, long timestamp, boolean flag, EventLog eventLog) {
        this.dir = dir;
        this.timestamp = timestamp;
        this.flag = flag;
        this.eventLog = eventLog;
    }

    /**
     * Plain stand-in: reading the extra data is the crash SDK's native part, which is not here, so
     * nothing is read and data stays absent.
     */
    public void update() {
    }
}
