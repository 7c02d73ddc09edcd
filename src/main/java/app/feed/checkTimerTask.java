package app.feed;

/**
 * Runs 60 s after start under the performance auto-test: a startup task still running by then
 * fails the check, naming the tasks.
 */
public final class checkTimerTask implements TaskContinuation<Void, Void> {
    public static final checkTimerTask INSTANCE = new checkTimerTask();

    private checkTimerTask() {
    }

    @Override
    public Void then(TaskExecutor<Void> task) {
        if (!DebugTaskHook.INSTANCE.running.isEmpty()) {
            throw new IllegalStateException("startup tasks still running: " + DebugTaskHook.INSTANCE.running.keySet());
        }
        return null;
    }
}
