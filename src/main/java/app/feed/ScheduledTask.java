/*
 * Work for TaskTypePoolExecutor, with a delay and a period in timeUnit (milliseconds by default).
 * A period above zero makes it repeat; zero or less runs it once.
 */
package app.feed;

import java.util.concurrent.TimeUnit;

public abstract class ScheduledTask implements Runnable {
    public long delayMs;
    public long periodMs;

    public TimeUnit timeUnit;

    public TaskType executorType;
    public int runCount;
    /**
     * Planned start in elapsedRealtime milliseconds, set by schedule and compared with the real
     * start by the runner.
     */
    public long deadline;

    public ScheduledTask() {
        this.timeUnit = TimeUnit.MILLISECONDS;
    }

    public ScheduledTask(long delayMs, long periodMs) {
        this(periodMs);
        this.delayMs = delayMs;
    }

    public ScheduledTask(long periodMs) {
        this.timeUnit = TimeUnit.MILLISECONDS;
        this.periodMs = periodMs;
    }

    public final boolean isPeriodic() {
        return this.periodMs > 0L;
    }
}
