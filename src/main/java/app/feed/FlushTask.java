/*
 * Fetches app info for the target, then wakes any threads waiting on its appInfoReady signal.
 */
package app.feed;

public final class FlushTask implements Runnable {
    public CrashTarget target;

    public FlushTask(CrashTarget crashTarget) {
        this.target = crashTarget;
    }

    @Override
    public final void run() {
        this.target.fetchAppInfo();
        this.target.appInfoReady.notifyWaiters();
    }
}
