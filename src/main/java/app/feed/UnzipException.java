package app.feed;

/** A downloaded package or answer could not be unpacked. */
public class UnzipException extends RuntimeException {
    public UnzipException() {
    }

    public UnzipException(String message, Throwable cause) {
        super(message, cause);
    }
}
