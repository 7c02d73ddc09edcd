package app.feed;

/**
 * Download callbacks: onStart when it begins, onProgress with each new value.
 */
public interface DownloadProgressListener {
    void onStart();

    void onProgress(int i);

    /** The download is done, whether it succeeded or not. */
    void onFinished();
}
