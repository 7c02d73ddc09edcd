package app.feed;

/**
 * The two entry points differ in which queue, executor and delayed-message code receive
 * non-immediate tasks.
 */
public interface TaskScheduler {
    void scheduleFirst(BaseTask2 baseTask2);

    void scheduleLast(BaseTask2 baseTask2);
}
