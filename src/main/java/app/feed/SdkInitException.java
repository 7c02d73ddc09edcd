package app.feed;

/** An SDK failed to start. */
public class SdkInitException extends RuntimeException {
    public SdkInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
