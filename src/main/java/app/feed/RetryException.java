/*
 * Wraps an exception with a retry count that handleException adds to the context.
 */
package app.feed;

public final class RetryException extends Exception {
    public final Exception e;
    public final int retryCount;

    public RetryException(Exception e, int retryCount) {
        this.e = e;
        this.retryCount = retryCount;
    }
}
