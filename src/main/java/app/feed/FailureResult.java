package app.feed;

/**
 * A page that failed to load: the server's or the error's message (may be null) and a code
 * (1 for a failed or rejected request, 2 for an exception while loading).
 */
public final class FailureResult<T> extends LoadablePage<T> {
    public final String message;

    public final int code;

    public FailureResult(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
