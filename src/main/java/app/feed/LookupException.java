/*
 * Checked exception with either an empty message or a message and a cause.
 */
package app.feed;

public final class LookupException extends Exception {
    public LookupException() {
        super("");
    }

    public LookupException(String str, Throwable th) {
        super(str, th);
    }
}
