package app.feed;

/**
 * A client callback posted to ClientHandler in Message.obj: it hands its listener the result once,
 * or reports that the result could not be delivered.
 */
public abstract class CallbackMessage<L> {
    private L listener;

    public CallbackMessage(L listener) {
        this.listener = listener;
    }

    protected abstract void onDeliver(L listener);

    protected abstract void onDeliverFailed();

    /**
     * Delivers to the listener at most once; a listener already dropped counts as a failed delivery.
     */
    public final void deliver() {
        L target;
        synchronized (this) {
            target = listener;
            listener = null;
        }
        if (target != null) {
            onDeliver(target);
        } else {
            onDeliverFailed();
        }
    }

    public final void cancel() {
        synchronized (this) {
            listener = null;
        }
        onDeliverFailed();
    }
}
