/*
 * Adapts a Runnable to a Callable: call runs it once and returns null, and runtime exceptions
 * propagate.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class RunnableToCallableAdapter implements Callable {
    public Runnable task;

    public RunnableToCallableAdapter(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final Object call() {
        this.task.run();
        return null;
    }
}
