/*
 * Shared default PlayerMetrics with a 60-second interval.
 */
package app.feed;

public final class MetricsHolder {
    public static final PlayerMetrics DEFAULT = new PlayerMetrics((byte) 0);
}
