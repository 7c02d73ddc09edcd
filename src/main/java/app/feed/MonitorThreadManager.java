/*
 * Shares one lazily created HandlerThread among monitor types. startType records a type and starts
 * the thread the first time. stopType removes a type and, when none remain, ends the thread and
 * swaps in a fresh lazy holder. Callers should use getThread's looper only after startType, since
 * a thread that has not started has no looper to give.
 */
package app.feed;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

public final class MonitorThreadManager {
    public static final Object threadLock;
    public static volatile boolean threadStarted;
    public static List<MonitorType> activeTypes;
    public static volatile LazyFactoryValue threadHolder;

    public static HandlerThread getThread() {
        return (HandlerThread) MonitorThreadManager.threadHolder.getValue();
    }

    public static void startType(final MonitorType type) {
        // A type already active is not added again, so one stopType call removes it.
        if (!MonitorThreadManager.activeTypes.contains(type)) {
            MonitorThreadManager.activeTypes.add(type);
        }
        if (!MonitorThreadManager.threadStarted) {
            // Double-checked against the volatile flag, so the thread is started only once even
            // when callers race.
            synchronized (MonitorThreadManager.threadLock) {
                if (!MonitorThreadManager.threadStarted) {
                    getThread().start();
                    MonitorThreadManager.threadStarted = true;
                }
            }
        }
    }

    /**
     * Once the last active type is removed, the thread is quit safely, so messages already due
     * still run, and a new thread is made ready for the next startType.
     */
    public static void stopType(final MonitorType type) {
        MonitorThreadManager.activeTypes.remove(type);
        if (MonitorThreadManager.activeTypes.size() == 0) {
            getThread().quitSafely();
            // A quit HandlerThread cannot be started again, so the next startType needs the new
            // holder.
            MonitorThreadManager.threadHolder = LazyFactory.create(StringTable.get(783));
            MonitorThreadManager.threadStarted = false;
        }
    }

    static {
        threadLock = new Object();
        MonitorThreadManager.activeTypes = new ArrayList<MonitorType>();
        threadHolder = LazyFactory.create(StringTable.get(783));
    }
}
