/*
 * Accumulates time in service and critical periods, each open while its start field is positive,
 * plus a stored buffer time and level.
 */
package app.feed;

public final class StopwatchMetrics {
    public long bufferTime;
    public long criticalTime;

    public int bufferLevel;
    public int level;

    public long serviceStart;
    public long bufferStartTime;
    public long criticalStart;
    public long serviceTime;

    public StopwatchMetrics() {
    }

    /**
     * Folds the open period into the total and restarts it at the current time. For example, with
     * a start of 1000, a current time of 1500 and a total of 200, the total becomes 700 and the
     * start 1500.
     */
    public final long getCriticalTime() {
        if (this.criticalStart > 0) {
            long now = System.currentTimeMillis();
            this.criticalTime += now - this.criticalStart;
            this.criticalStart = now;
        }
        return this.criticalTime;
    }

    public final long getServiceTime() {
        if (this.serviceStart > 0) {
            long now = System.currentTimeMillis();
            this.serviceTime += now - this.serviceStart;
            this.serviceStart = now;
        }
        return this.serviceTime;
    }
}
