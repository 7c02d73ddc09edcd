package app.feed;

/** A server answer that reports failure: its status code and the parsed response it came with. */
public class CodedException extends Exception {
    public final int code;
    public final Object payload;

    public CodedException(int code, String message, Object payload) {
        super(message);
        this.code = code;
        this.payload = payload;
    }
}
