package app.lambda;

import app.feed.TaskExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * Callables chosen by index. 122 waits for the captured task and hands back its result, so a
 * derived task settles the same way as the base one.
 */
@SuppressWarnings("rawtypes")
public final class TaskCallable implements Callable {
    public final Object captured;
    public final int index;

    public TaskCallable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        switch (index) {
            case 122: {
                TaskExecutor<?> task = (TaskExecutor<?>) captured;
                task.waitForCompletion();
                if (task.isFaulted()) {
                    throw task.getError();
                }
                if (task.isCancelled()) {
                    throw new CancellationException();
                }
                return task.getResult();
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
