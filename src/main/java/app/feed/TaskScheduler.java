package app.feed;

/**
 * The two entry points differ in which queue, executor and delayed-message code receive
 * non-immediate tasks.
 */
public interface TaskScheduler {
    void scheduleFirst(BaseOrderedTask baseTask2);

    void scheduleLast(BaseOrderedTask baseTask2);

    /** Runs the task once on the shared background pool (ThreadPools). */
    static void execute(kotlin.jvm.functions.Function0<?> task) {
        ThreadPools.getExecutor().execute(task::invoke);
    }

    /** Runs the task once on the shared background pool, like execute. */
    static void schedule(Runnable task) {
        ThreadPools.getExecutor().execute(task);
    }
}
