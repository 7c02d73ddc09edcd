package app.feed;

/**
 * Base of the app's own failures of a request or an operation.
 */
public class BaseException extends Exception {
    public BaseException() {
    }

    public BaseException(String message) {
        super(message);
    }
}
