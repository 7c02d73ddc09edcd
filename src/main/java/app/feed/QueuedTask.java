package app.feed;

import java.util.concurrent.FutureTask;

/**
 * One piece of work on a measurement scheduler's queue. highPriority keeps the worker thread at its
 * own priority while it runs (others run at background priority); a failure is logged with the
 * task's error message.
 */
public final class QueuedTask<V> extends FutureTask<V> {
    public final MeasurementWorkerExecutor owner;
    public final boolean highPriority;
    public final String errorMessage;

    public QueuedTask(MeasurementWorkerExecutor owner, Runnable task, boolean highPriority, String errorMessage) {
        super(task, null);
        this.owner = owner;
        this.highPriority = highPriority;
        this.errorMessage = errorMessage;
    }

    @Override
    protected void setException(Throwable error) {
        owner.getAppLogger().errorLogger.log(errorMessage, error);
        super.setException(error);
    }
}
