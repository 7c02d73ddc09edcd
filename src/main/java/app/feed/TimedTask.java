package app.feed;

/**
 * A DNS or cache job run by TaskTypePoolExecutor: after delayMs, and again every periodMs when that is
 * above zero.
 */
public abstract class TimedTask extends ScheduledTask {
    public TimedTask() {
    }

    public TimedTask(long periodMs) {
        super(periodMs);
    }

    public TimedTask(long delayMs, long periodMs) {
        super(delayMs, periodMs);
    }
}
