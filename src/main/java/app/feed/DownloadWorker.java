/*
 * Contract for one download job: start it, pause it and report its DownloadState value.
 */
package app.feed;

public interface DownloadWorker {
    public void start();

    public void pause();

    public int getState();
}
