package app.feed;

public final class FlushTask3 implements Runnable {
    public LogScheduler scheduler;

    public FlushTask3(LogScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        try {
            for (LogFlushListener listener : this.scheduler.listeners) {
                // Each listener gets a fresh timestamp.
                listener.flush(System.currentTimeMillis());
            }
        } catch (OutOfMemoryError e) {
        }
    }
}
