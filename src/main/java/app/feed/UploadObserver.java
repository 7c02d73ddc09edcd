package app.feed;

/**
 * Watches an uploader; handed to the uploader's onIdle callback.
 */
public interface UploadObserver {
}
