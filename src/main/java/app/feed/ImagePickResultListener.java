package app.feed;

/**
 * Hears how a bridge's image pick ended: the picked media, or an error code and message. An error
 * may also arrive as a status change.
 */
public interface ImagePickResultListener {
    void onMessageReceived(MediaPickResultMessage message);

    void onError(int code, String message);

    default void onStatusChanged(int code, String message) {
        onError(code, message);
    }
}
