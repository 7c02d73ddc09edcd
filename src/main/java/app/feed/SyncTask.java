/*
 * Fetches the device id for the target, then wakes threads waiting on its deviceIdReady signal.
 */
package app.feed;

public final class SyncTask implements Runnable {
    public CrashTarget target;

    public SyncTask(CrashTarget crashTarget) {
        this.target = crashTarget;
    }

    @Override
    public final void run() {
        this.target.fetchDeviceId();
        this.target.deviceIdReady.notifyWaiters();
    }
}
