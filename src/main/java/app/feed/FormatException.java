package app.feed;

/** A text that could not be formatted as JSON. */
public final class FormatException extends RuntimeException {
    /** The form with no details; the argument is not read. */
    public FormatException(byte unused) {
        super();
    }

    public FormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
