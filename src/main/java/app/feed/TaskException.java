/*
 * Unchecked exception that wraps another throwable as its cause.
 */
package app.feed;

public final class TaskException extends RuntimeException {
    public TaskException(Throwable th) {
        super(th);
    }
}
