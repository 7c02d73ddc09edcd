/*
 * Clock backed by the platform. elapsedRealtime counts from boot and includes deep sleep,
 * currentTimeMillis is wall time that can jump, and nanoTime is a monotonic counter for measuring
 * intervals.
 */
package app.feed;

import android.os.SystemClock;

public final class SystemClockImpl implements Clock {
    public static final SystemClockImpl INSTANCE = new SystemClockImpl();

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }
}
