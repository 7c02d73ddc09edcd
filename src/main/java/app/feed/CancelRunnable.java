/*
 * Runnable that cancels its owner's ApiCall when run, queued by MainThreadCanceller.
 */
package app.feed;

public final class CancelRunnable implements Runnable {
    public MainThreadCanceller owner;

    public CancelRunnable(MainThreadCanceller owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.producerContext.cancel();
    }
}
