/*
 * Measures elapsed uptime from construction; uptime stops during deep sleep, so sleeping periods
 * are not counted.
 */
package app.feed;

import android.os.SystemClock;

public final class StopWatch {

    public final long startUptime = SystemClock.uptimeMillis();

    /**
     * Both mark fields start equal to the start time.
     */
    public long mark = startUptime;

    public long lastMark = startUptime;

    /**
     * 计算并返回当前经过的毫秒数。
     */
    public final long getElapsedMillis() {
        return SystemClock.uptimeMillis() - startUptime;
    }
}
