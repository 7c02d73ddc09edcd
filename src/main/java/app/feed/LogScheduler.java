/*
 * Runs periodic flush rounds: one scheduled thread calls every registered LogFlushListener every
 * 30 seconds, starting 30 seconds after construction.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class LogScheduler {
    public ScheduledExecutorService executor;
    public final Runnable flushTask;
    /**
     * A copy-on-write set lets listeners be added while a round iterates over it, and ignores a
     * listener added twice.
     */
    public CopyOnWriteArraySet<LogFlushListener> listeners = new CopyOnWriteArraySet<>();

    public LogScheduler() {
        ThreadConfigBuilder builder = ThreadConfigFactory.create(ThreadType.SCHEDULED);
        builder.coreSize = 1;
        this.executor = (ScheduledExecutorService) ExecutorProvider.create(builder.build());
        this.flushTask = new LogSchedulerFlushTask(this);
        this.executor.scheduleAtFixedRate(this.flushTask, 30000, 30000, TimeUnit.MILLISECONDS);
    }

    public final void addListener(LogFlushListener listener) {
        try {
            this.listeners.add(listener);
        } catch (Throwable th) {
        }
    }

    public static void runInBackground(Runnable runnable) {
        // Wraps the runnable as a Callable that returns null and hands it to TaskExecutor.
        TaskExecutor.execute(new RunnableToCallableAdapter(runnable));
    }
}
