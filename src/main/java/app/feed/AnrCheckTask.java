/*
 * Runs the delayed ANR check: it marks the monitor pending and raises its count first, so that
 * check's own decrement leaves the count balanced.
 */
package app.feed;

public final class AnrCheckTask implements Runnable {
    public AnrMonitor owner;
    
    public AnrCheckTask(AnrMonitor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        owner.pending = true;
        owner.refCount.incrementAndGet();
        owner.check();
    }
}
