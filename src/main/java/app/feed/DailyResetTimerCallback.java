package app.feed;

/**
 * Runs when the daily reset delay ends: unless the delay was cancelled by a newer schedule, it
 * posts the reset message (1) to DailyResetHandler.
 */
public final class DailyResetTimerCallback implements TaskContinuation<Void, Object> {
    public static final DailyResetTimerCallback INSTANCE = new DailyResetTimerCallback();

    @Override
    public Object then(TaskExecutor<Void> task) {
        if (!task.isCancelled()) {
            DailyResetHandler.INSTANCE.sendEmptyMessage(1);
        }
        return null;
    }
}
