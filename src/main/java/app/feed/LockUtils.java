/*
 * Null-tolerant wrappers around java.util.concurrent.locks.Lock that swallow the exceptions the
 * calls throw instead of passing them on.
 */
package app.feed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

public final class LockUtils {
    public static void lockWithTimeout(Lock lock) {
        if (lock == null) return;
        try {
            lock.tryLock(1500L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        } finally {
            try {
                lock.unlock();
            } catch (Throwable ignored2) {
            }
        }
    }

    /**
     * Ignores any Throwable from unlock, such as the IllegalMonitorStateException a ReentrantLock
     * throws when the caller does not hold it.
     */
    public static void unlockSafely(Lock lock) {
        if (lock == null) return;
        try {
            lock.unlock();
        } catch (Throwable ignored) {
        }
    }
}
