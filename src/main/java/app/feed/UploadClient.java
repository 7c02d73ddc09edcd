package app.feed;

/**
 * An uploader of a video as the publish flow drives it: callbacks for progress and result, the
 * scene tag, start, stop, cancel and release.
 */
public interface UploadClient {
    void setProgressCallback(UploadStatusListener listener);

    void setUploadResultCallback(FileUploadCallback listener);

    void setScenesTag(String scenesTag);

    void start();

    void stop();

    void cancel();

    /** Stops the upload and frees what it holds. */
    void close();

    default void release() {
        close();
    }

    /** Uploads from a stream that is still being written; uploaders of whole files do not take one. */
    default void submit(UploadDataSource source) {
        throw new UnsupportedOperationException("this uploader takes whole files only");
    }
}
