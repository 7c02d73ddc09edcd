package app.feed;

/** The retry count of one upload, shared with the task that reads and bumps it. */
public final class RetryCountRef {
    public int element;
}
