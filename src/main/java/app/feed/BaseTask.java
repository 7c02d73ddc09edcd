package app.feed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A unit of background work. Plain tasks override run and go to the shared background pool
 * through execute(Runnable); scheduled tasks override execute, carry their input in data and
 * tell the scheduler their kind through getType.
 */
public abstract class BaseTask<T> implements Runnable {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** The scheduled task's input, set by whoever schedules it. */
    public T data;

    public BaseTask() {
    }

    public BaseTask(byte unused) {
    }

    /** The kind of a scheduled task; the scheduler keeps one pending task of each kind. */
    public int getType() {
        return 0;
    }

    /** The work of a scheduled task. */
    public void execute() {
    }

    @Override
    public void run() {
        execute();
    }

    /** Runs the task on the shared background pool. */
    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
