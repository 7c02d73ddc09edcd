/*
 * Adds MonitorController's attach and detach observers to ActivityTracker's foreground and
 * resumed-activity lists; UnregisterListenersTask removes the same two.
 */
package app.feed;

public final class RegisterListenersTask implements Runnable {
    public static final RegisterListenersTask instance;

    @Override
    public final void run() {
        ActivityTracker.foregroundObservers.add(MonitorController.attachCallback);
        ActivityTracker.resumedActivities.add(MonitorController.detachCallback);
    }

    static {
        instance = new RegisterListenersTask();
    }
}
