package app.feed;

/**
 * Carries the failure of a step of a retried chain; the retry judges and rethrows the cause.
 */
public class WrappedException extends Exception {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
