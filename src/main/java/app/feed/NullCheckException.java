package app.feed;

/**
 * Thrown where a value that must not be null was null.
 */
public class NullCheckException extends NullPointerException {
    /** The byte argument is ignored. */
    public NullCheckException(byte unused) {
    }
}
