/*
 * Keeps one process-wide manager that owns the channel map, the in-memory upload queue and the
 * LogSender thread started by its constructor. addRecord accepts a tagged payload only for a
 * registered channel, appends it to the queue shared with LogSender and wakes that thread. The
 * closed flag is shared as well and stops both sides.
 */
package app.feed;

import android.content.Context;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogManager {
    public static LogManager instance;
    public final Map<String, ReportSender> channels;
    public final Context context;
    public final LogSender sender;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final LinkedList<LogUploadRequest> queue = new LinkedList<LogUploadRequest>();

    public LogManager(Context context) {
        this.context = context.getApplicationContext();
        this.channels = new ConcurrentHashMap<>();
        // The sender receives this same queue and closed flag; both sides coordinate through the
        // queue's lock.
        sender = new LogSender(this.context, this, queue, closed);
        sender.start();
    }

    public static LogManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager(context);
                }
            }
        }
        return instance;
    }

    public final ReportSender getChannel(String key) {
        return channels.get(key);
    }

    public final boolean addRecord(String tag, byte[] bArr) {
        // 输入检查，避免异常
        if (closed.get() || bArr == null || bArr.length <= 0) {
            return false;
        }
        if (getChannel(tag) == null) {
            return false;
        }

        synchronized (queue) {
            // closed is checked again under the lock, because it may have been set after the first
            // check.
            if (closed.get()) {
                return false;
            }

            // At 2000 queued records the oldest is dropped before the new one is added.
            if (queue.size() >= 2000) {
                queue.poll();
            }
            boolean addSucceed = queue.add(new LogUploadRequest(tag, bArr));
            // Wakes the sender if it is waiting on its lock for new work.
            synchronized (sender.lock) {
                sender.lock.notify();
            }
            return addSucceed;
        }
    }
}
