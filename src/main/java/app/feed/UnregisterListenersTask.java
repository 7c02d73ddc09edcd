package app.feed;

public final class UnregisterListenersTask implements Runnable {
    public static final UnregisterListenersTask instance;

    /**
     * stopMonitoring posts this to the main looper, so the observer lists change on the main
     * thread.
     */
    @Override
    public final void run() {
        ActivityTracker.foregroundObservers.remove(MonitorController.attachCallback);
        ActivityTracker.resumedActivities.remove(MonitorController.detachCallback);
    }

    static {
        instance = new UnregisterListenersTask();
    }
}
