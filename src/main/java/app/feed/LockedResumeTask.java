/*
 * Re-runs the owner's completeConnection under the owner's lock. cancelConnect posts it to the
 * looper so that completion is decided after the cancel returns.
 */
package app.feed;

public final class LockedResumeTask implements Runnable {
    public final CompositeGoogleApiClient owner;

    public LockedResumeTask(CompositeGoogleApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.lock.lock();
        try {
            this.owner.completeConnection();
        } finally {
            this.owner.lock.unlock();
        }
    }
}
