package app.feed;

/** What a session-error interceptor did with an error: whether it handled it, and whether to retry. */
public final class SessionInterceptResult {
    public final boolean handled;
    public final boolean retry;

    public SessionInterceptResult(boolean handled, boolean retry) {
        this.handled = handled;
        this.retry = retry;
    }
}
