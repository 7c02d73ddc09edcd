package app.feed;

/**
 * A patch step failed.
 */
public class PatchException extends RuntimeException {
    public PatchException(String message, Throwable cause) {
        super(message, cause);
    }

    public PatchException(String message) {
        super(message);
    }
}
