package app.feed;

/**
 * The day change of the activity tasks: once the tasks are loaded (after the server clock sync),
 * PollScheduler's midnight task is scheduled for the start of the next day, only once until the
 * touch points are reset.
 */
public final class ActivityTaskMidnightScheduler {
    public static boolean scheduled;

    private ActivityTaskMidnightScheduler() {
    }

    public static void init() {
        if (scheduled) {
            return;
        }
        scheduled = true;
        PollScheduler.scheduleMidnightReset();
    }

    /** After a reset, the next task load schedules the midnight task again. */
    public static void reset() {
        scheduled = false;
    }
}
