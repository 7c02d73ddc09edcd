package app.feed;

/**
 * An image load failure with the network stack's error code and its detail text.
 */
public class ImageException extends Exception {
    public final int errorCode;
    public final String errorInfo;

    public ImageException(int errorCode, String errorInfo) {
        super(errorInfo);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }
}
