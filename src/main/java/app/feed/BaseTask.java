package app.feed;

/**
 * A unit of background work. Plain tasks override run and go to the shared background pool
 * through execute(Runnable); scheduled tasks override execute, carry their input in data and
 * tell the scheduler their kind through getType.
 */
public abstract class BaseTask<T> implements Runnable {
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
        BackgroundExecutors.executor().execute(task);
    }

    /** Hands this task to the shared background pool. */
    public void flush() {
        execute(this);
    }

    /** Same as execute(Runnable), under the names some callers use. */
    public static void post(Runnable task) {
        execute(task);
    }

    public static void enqueue(Runnable task) {
        execute(task);
    }
}
