package app.feed;

/**
 * Reading or writing a patch's data failed.
 */
public class PatchIoException extends PatchException {
    public PatchIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
