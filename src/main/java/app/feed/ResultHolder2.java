package app.feed;

import java.util.concurrent.Callable;

/**
 * The task VisibleChangeObserver starts once a view becomes visible. What the step did is not
 * recoverable from the tree; it finishes at once with no result.
 */
public final class ResultHolder2 implements Callable<Object> {
    public static final ResultHolder2 INSTANCE = new ResultHolder2();

    @Override
    public Object call() {
        return null;
    }
}
