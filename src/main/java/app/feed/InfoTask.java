/*
 * Fetches the uid for the target, then wakes threads waiting on its uidReady signal.
 */
package app.feed;

public final class InfoTask implements Runnable {
    public CrashTarget target;

    public InfoTask(CrashTarget crashTarget) {
        this.target = crashTarget;
    }

    @Override
    public final void run() {
        this.target.fetchUid();
        this.target.uidReady.notifyWaiters();
    }
}
