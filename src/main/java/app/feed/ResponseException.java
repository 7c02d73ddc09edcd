package app.feed;

/**
 * Exception carrying an integer code.
 */
public final class ResponseException extends BaseException {

    /**
     * Fixed so serialized instances stay compatible. The code defaults to 0.
     */
    public static final long serialVersionUID = -7186627969477257933L;

    /** The code. */
    public int code;

}
