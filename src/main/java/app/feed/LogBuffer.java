/*
 * Collects new logs in memory and moves them in batches to the shared LogDatabase for one app id.
 * addLog queues entries. The periodic flush from the scheduler and a full queue both call
 * flushIfDue, which copies and empties the queue under its lock and then inserts the copy outside
 * the lock. The disabled flag turns adding and periodic flushing into no-ops.
 */
package app.feed;

import android.content.Context;

import java.util.LinkedList;

import org.json.JSONObject;

public final class LogBuffer implements LogFlushListener {
    public String appId;
    public boolean disabled = false;
    public long lastFlushTime = 0;
    public LogDatabase logDatabase;
    public final LinkedList<LocalLog> pendingLogs = new LinkedList<>();

    public LogBuffer(Context context, String appId) {
        this.logDatabase = LogDatabase.getInstance(context);
        this.appId = appId;
    }

    // Writes the buffered logs to the database when forced, when five are pending or after two minutes
    private boolean flushIfDue(long now, boolean force) {
        int size = this.pendingLogs.size();
        // lastFlushTime starts at 0, so with wall-clock times the first call that finds pending
        // logs already passes the two-minute test.
        if (size > 0 && (force || size >= 5 || now - this.lastFlushTime > 120000)) {
            this.lastFlushTime = now;
            LinkedList<LocalLog> logs;
            synchronized (this.pendingLogs) {
                logs = new LinkedList<>(this.pendingLogs);
                this.pendingLogs.clear();
            }
            if (!UrlListUtils.isEmpty(logs)) {
                // Insert errors are swallowed; the copied logs are not put back in the queue, and
                // the method still reports a flush.
                try {
                    LogDatabase logDatabase = this.logDatabase;
                    logDatabase.insertLogs(this.appId, logs);
                } catch (Exception e) {
                }
            }
            return true;
        }
        return false;
    }

    public final void clearPending() {
        synchronized (this.pendingLogs) {
            this.pendingLogs.clear();
        }
    }

    @Override
    public final void flush(long timeMillis) {
        if (!this.disabled) {
            flushIfDue(timeMillis, false);
        }
    }

    public final void addLog(String type, String subType, JSONObject json) {
        LocalLog localLog;
        if (!this.disabled && json != null) {
            localLog = new LocalLog(this.appId, type, subType, json.toString(), System.currentTimeMillis());
            // At 200 or more queued logs the queue is flushed first, whatever the time.
            if (this.pendingLogs.size() >= 200) {
                flushIfDue(System.currentTimeMillis(), true);
            }
            synchronized (this.pendingLogs) {
                this.pendingLogs.add(localLog);
            }
        }
    }
}
