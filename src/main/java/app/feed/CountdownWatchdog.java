/*
 * Thread that starts itself on construction and waits up to timeoutMillis on a one-count latch. If
 * the latch is not counted down in time, or the wait is interrupted, it calls L on the anchor, if
 * still reachable, and sets dump.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CountdownWatchdog extends Thread {
    public WeakReference<com.google.android.gms.a.a.a> target;
    public long timeoutMillis;
    public CountDownLatch latch;
    public boolean dump;

    public CountdownWatchdog(com.google.android.gms.a.a.a anchor, long timeoutMillis) {
        // Held weakly so the watchdog does not keep the anchor alive; a collected anchor makes the
        // timeout do nothing.
        target = new WeakReference<>(anchor);
        this.timeoutMillis = timeoutMillis;
        latch = new CountDownLatch(1);
        dump = false;
        // Called last, after every field is set, so run sees them initialized.
        start();
    }

    private void notifyTimeout() {
        com.google.android.gms.a.a.a anchor = target.get();
        if (anchor != null) {
            anchor.L();
            dump = true;
        }
    }

    @Override
    public final void run() {
        try {
            if (!latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                notifyTimeout();
            }
        } catch (InterruptedException unused) {
            notifyTimeout();
        }
    }
}
