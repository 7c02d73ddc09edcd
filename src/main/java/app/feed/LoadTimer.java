package app.feed;

import android.os.SystemClock;

/**
 * Times one resource load from its creation: the resolve time is fixed when it is first asked
 * for, that is when the result arrives; the total time runs until each call.
 */
public final class LoadTimer {
    private final long startTime = SystemClock.uptimeMillis();
    private long resolvedTime = -1L;

    public long resolveDuration() {
        if (resolvedTime < 0L) {
            resolvedTime = SystemClock.uptimeMillis();
        }
        return resolvedTime - startTime;
    }

    public long totalDuration() {
        return SystemClock.uptimeMillis() - startTime;
    }
}
