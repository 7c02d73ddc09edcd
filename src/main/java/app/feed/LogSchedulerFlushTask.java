/*
 * One flush round: each listener gets its own fresh timestamp; an OutOfMemoryError ends the round
 * quietly, while other throwables escape run.
 */
package app.feed;

public final class LogSchedulerFlushTask implements Runnable {
    public LogScheduler scheduler;

    public LogSchedulerFlushTask(LogScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        try {
            for (LogFlushListener listener : this.scheduler.listeners) {
                listener.flush(System.currentTimeMillis());
            }
        } catch (OutOfMemoryError e) {
        }
    }
}
