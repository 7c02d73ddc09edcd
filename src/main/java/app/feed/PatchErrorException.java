package app.feed;

/**
 * A patch step failed with an error code (1000 bad input, 1005 failed apply, 1099 other).
 */
public class PatchErrorException extends PatchException {
    public final int errorCode;

    public PatchErrorException(int errorCode) {
        super("patch error " + errorCode);
        this.errorCode = errorCode;
    }
}
