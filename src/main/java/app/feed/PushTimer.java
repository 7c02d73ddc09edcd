/*
 * Holds static push flags and the last show time. remainingCooldown returns the milliseconds left
 * of minInterval: with minInterval 10000 and 4000 elapsed it gives 6000, and with exactly 10000
 * elapsed it gives 0.
 */
package app.feed;

public final class PushTimer {

    public static volatile boolean enabled = true;
    public static volatile boolean active = true;
    public static volatile boolean pending;
    public static volatile long lastShownTime;

    public static long remainingCooldown() {
        long now = System.currentTimeMillis() + StartTime.timestamp;
        return now - lastShownTime > PushIntervalConfig.get().minInterval ? 0L
                : lastShownTime + PushIntervalConfig.get().minInterval - now;
    }
}
