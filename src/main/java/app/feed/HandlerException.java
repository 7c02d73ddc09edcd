package app.feed;

/**
 * A completion or cancellation handler threw; the cause is what it threw.
 */
public final class HandlerException extends RuntimeException {
    public HandlerException(String message, Throwable cause) {
        super(message, cause);
    }
}
