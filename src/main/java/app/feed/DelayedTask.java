/*
 * Base for work tied to foreground state: ForegroundMonitor calls onStart on resume, and after a
 * pause it posts runnable, a stop check, to run intervalMs (30 s) later.
 */
package app.feed;

public abstract class DelayedTask {
    public Runnable runnable;
    public int intervalMs;

    public abstract void onStart();

    public abstract void onStop();

    public DelayedTask() {
        this.runnable = new ResumeCheckRunnable(this);
        this.intervalMs = 30000;
    }

    public DelayedTask(byte b) {
        this.runnable = new ResumeCheckRunnable(this);
        this.intervalMs = 30000;
    }
}
