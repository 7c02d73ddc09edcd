/*
 * Stop check posted after a pause: if the app is still marked foreground, it clears the flag and
 * calls the task's onStop.
 */
package app.feed;

public final class ResumeCheckRunnable implements Runnable {
    public DelayedTask task;

    @Override
    public final void run() {
        if (ForegroundMonitor.isForeground) {
            ForegroundMonitor.isForeground = false;
            task.onStop();
        }
    }

    public ResumeCheckRunnable(DelayedTask delayedTask) {
        this.task = delayedTask;
    }
}
