package app.feed;

import java.util.concurrent.Callable;

/**
 * The task VisibleChangeObserver starts once a view becomes visible. What the step did is not
 * recoverable from the tree; it finishes at once with no result.
 */
public final class VisibleNoOpTask implements Callable<Object> {
    public static final VisibleNoOpTask INSTANCE = new VisibleNoOpTask();

    @Override
    public Object call() {
        return null;
    }
}
