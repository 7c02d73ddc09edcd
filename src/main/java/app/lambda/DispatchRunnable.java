package app.lambda;

import kotlin.jvm.functions.Function0;

/**
 * Runnables posted to a view's queue, chosen by index: 110 runs the captured action (the
 * first-entry photo mode action, once the toggle is laid out). Index 111, posted by
 * VideoEditorController after its pager is set up, has no known body: it does nothing.
 */
public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public DispatchRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 110) {
            ((Function0<?>) owner).invoke();
        }
    }
}
