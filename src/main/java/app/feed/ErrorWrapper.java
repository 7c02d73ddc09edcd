package app.feed;

/**
 * Stands for a failed result in place of the value: callers test instanceof and read the value
 * as null (or a default) when it is one.
 */
public final class ErrorWrapper {
    public final Throwable exception;

    public ErrorWrapper(Throwable exception) {
        this.exception = exception;
    }
}
