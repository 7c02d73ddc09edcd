/*
 * Keeps at most one pending DeliveryCallback in a lazily created shared instance. setCallback
 * registers the callback and deliverResult hands a single result to it. Both run under the static
 * lock, so a registration never lands in the middle of a delivery.
 */
package app.feed;

public class CallbackSlot {
    public static volatile CallbackSlot instance;
    public static final Object lock = new Object();

    public DeliveryCallback callback;

    /**
     * Double-checked creation: because the field is volatile, callers skip the monitor once the
     * instance exists.
     */
    public static CallbackSlot getInstance() {
        if (instance == null) {
            synchronized (CallbackSlot.class) {
                if (instance == null) {
                    instance = new CallbackSlot();
                }
            }
        }
        return instance;
    }

    public final void setCallback(DeliveryCallback callback) {
        synchronized (lock) {
            // Any callback that has not yet received a result is silently replaced.
            this.callback = callback;
        }
    }

    // Delivers the result once to the pending callback, then clears it.
    public final void deliverResult(DeliveryResult deliveryResult) {
        synchronized (lock) {
            if (this.callback != null) {
                // The callback runs while the lock is still held, so a concurrent setCallback
                // waits until it returns and the field is cleared.
                this.callback.onResult(deliveryResult);
                this.callback = null;
            }
        }
    }
}
