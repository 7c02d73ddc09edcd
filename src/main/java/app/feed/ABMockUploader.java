package app.feed;

/**
 * An uploader for the A/B mock upload: it takes a listener for the transport's callbacks and
 * starts sending.
 */
public interface ABMockUploader {
    void setListener(UploadListener listener);

    void start();

    /** Stops the upload; a cancelled uploader sends nothing more. */
    void cancel();
}
