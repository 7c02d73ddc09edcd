/*
 * Exception that handleException sends straight to onFetchFailure, skipping failure reporting.
 */
package app.feed;

public final class NonRetryableException extends IllegalStateException {
    public NonRetryableException() {
    }

    public NonRetryableException(byte marker) {
        super("");
    }
}
