/*
 * Runs a Callable and completes the given TaskImpl with its return value. Any Exception it throws,
 * including one thrown by setResult itself, goes to setException instead.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
    public final Callable callable;
    public final TaskImpl source;

    public TaskRunnable(TaskImpl taskImpl, Callable callable) {
        this.source = taskImpl;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.source.setResult(this.callable.call());
        } catch (Exception e) {
            this.source.setException(e);
        }
    }
}
