/*
 * Runnable that invokes a transition action's callback when a handler runs it.
 */
package app.feed;

public final class OpActionRunnable implements Runnable {
    public TransitionAction op;

    public OpActionRunnable(TransitionAction op) {
        this.op = op;
    }

    @Override
    public final void run() {
        this.op.callback.invoke();
    }
}
