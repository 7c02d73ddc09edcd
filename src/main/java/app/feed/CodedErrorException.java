package app.feed;

/** A failed request carrying the server's error code. */
public class CodedErrorException extends Exception {
    public final int errorCode;

    public CodedErrorException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
