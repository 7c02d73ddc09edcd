package app.feed;

/**
 * Runs 5 min after start under the performance auto-test: drops the recorded durations so the
 * tasks run after that are measured on their own.
 */
public final class refreshTimerTask implements TaskContinuation<Void, Void> {
    public static final refreshTimerTask INSTANCE = new refreshTimerTask();

    private refreshTimerTask() {
    }

    @Override
    public Void then(TaskExecutor<Void> task) {
        DebugTaskHook.INSTANCE.durations.clear();
        return null;
    }
}
