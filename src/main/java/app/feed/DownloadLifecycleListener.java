/*
 * Callbacks for one download's life: start, progress with a total, error with code and cause,
 * success with a path, and cancel.
 */
package app.feed;

public interface DownloadLifecycleListener {
    void onStart();

    void onProgress(int progress, int total);

    void onError(int code, Throwable ex);

    void onSuccess(String path);

    void onCancel();
}
