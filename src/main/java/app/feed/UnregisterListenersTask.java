/*
 * Removes MonitorController's attach and detach observers from ActivityTracker; stopMonitoring
 * posts it to the main looper to undo RegisterListenersTask.
 */
package app.feed;

public final class UnregisterListenersTask implements Runnable {
    public static final UnregisterListenersTask instance;

    @Override
    public final void run() {
        ActivityTracker.foregroundObservers.removeObserver(MonitorController.attachCallback);
        ActivityTracker.resumedActivities.removeObserver(MonitorController.detachCallback);
    }

    static {
        instance = new UnregisterListenersTask();
    }
}
