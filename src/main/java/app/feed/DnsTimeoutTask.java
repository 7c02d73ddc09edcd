/*
 * If its DnsResolver is still reachable and has not already timed out, marks it timed out and
 * reports a local DNS error with code -10000.
 */
package app.feed;

import java.lang.ref.WeakReference;

public final class DnsTimeoutTask implements Runnable {
    public final WeakReference<DnsResolver> owner;

    public DnsTimeoutTask(DnsResolver resolver) {
        this.owner = new WeakReference<>(resolver);
    }

    @Override
    public final void run() {
        DnsResolver resolver = this.owner.get();
        if (resolver == null) {
            return;
        }
        // Locking on the class makes the check and set of timedOut atomic against other code that
        // takes the same lock.
        synchronized (DnsResolver.class) {
            if (!resolver.timedOut) {
                resolver.timedOut = true;
                ErrorEvent ev = new ErrorEvent("kTTVideoErrorDomainLocalDNS", -10000);
                resolver.reportError(ev);
            }
        }
    }
}
