package app.feed;

/**
 * A runnable that carries its own scheduling: priority code (0 LOW to 3 IMMEDIATE), sub-priority,
 * and whether it goes to the front of the queue.
 */
public interface PriorityRunnable extends Runnable {
    int getPriority();

    boolean isScheduleFirst();

    int getSubPriority();
}
