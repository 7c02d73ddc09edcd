package common;

import app.feed.ErrorWrapper;

/**
 * Looks at the outcome of a guarded call: a value or the ErrorWrapper standing for a failure.
 */
public final class ResultChecker {
    private ResultChecker() {
    }

    /** The throwable the outcome failed with, or null when it holds a value. */
    public static Throwable check(Object outcome) {
        return outcome instanceof ErrorWrapper ? ((ErrorWrapper) outcome).exception : null;
    }
}
