package app.feed;

/** Thrown by a bridge method that cannot run yet; the router keeps the call to send it again. */
public class MethodException extends Exception {
    public MethodException(String message) {
        super(message);
    }
}
