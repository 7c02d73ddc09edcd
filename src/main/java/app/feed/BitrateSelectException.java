package app.feed;

/**
 * No bitrate could be chosen; code says at which step the selection failed.
 */
public class BitrateSelectException extends Exception {
    public final int code;

    public BitrateSelectException(int code) {
        super("bitrate selection failed: " + code);
        this.code = code;
    }
}
