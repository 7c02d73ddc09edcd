/*
 * Callbacks for a task's start, its integer progress updates and its finish.
 */
package app.feed;

public interface DownloadTaskListener {
    void onStart();

    void onProgress(int progress);

    void onFinish();
}
