/*
 * Mutable counters for one domain's stats window: successes, errors and summed durations, with the
 * window's start time set at construction.
 */
package app.feed;

public final class DomainStats {
    public int successCount;
    public long windowStartTime;
    public long totalDuration;
    public int errorCount;

    public DomainStats(int successCount1, int errorCount1, long totalDuration1) {
        this.successCount = successCount1;
        this.errorCount = errorCount1;
        this.totalDuration = totalDuration1;
        this.windowStartTime = System.currentTimeMillis();
    }
}
