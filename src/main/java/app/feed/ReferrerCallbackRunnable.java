/*
 * A runnable that hands a stored referrer string to its callback, so the delivery can be scheduled
 * as a task.
 */
package app.feed;

public final class ReferrerCallbackRunnable implements Runnable {
    public String referrer;
    public InstallReferrerCallback callback;

    public ReferrerCallbackRunnable(InstallReferrerCallback cb, String ref) {
        this.callback = cb;
        this.referrer = ref;
    }

    @Override
    public final void run() {
        InstallReferrerCallback cb = this.callback;
        String ref = this.referrer;
        cb.onReferrerReady(ref);
    }
}
