package app.feed;

/**
 * Retries a page that failed to load; the retry button of a Spark error view runs it.
 */
public interface RetryCallback {
    void retry();
}
