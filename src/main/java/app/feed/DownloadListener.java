package app.feed;

/**
 * Told how one download ended: success, failure with its error, or cancel.
 */
public interface DownloadListener {
    void onDownloadSuccess();

    void onDownloadFail(Throwable error);

    void onDownloadCancel();
}
