package app.feed;

/**
 * A cancel flag shared between whoever starts a task and the task itself. It serves as its own
 * token: getToken() hands out this instance.
 */
public final class CancellationToken {
    private volatile boolean cancellationRequested;

    public CancellationToken getToken() {
        return this;
    }

    public CancellationToken token() {
        return this;
    }

    public void cancel() {
        cancellationRequested = true;
    }

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }
}
