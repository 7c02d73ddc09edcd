package app.feed;

/**
 * The offline-mode video downloads: whether a download runs, whether one waits to go on, and
 * whether it goes on by itself once the network is back (see OfflineNetworkCallback).
 */
public final class OfflineDownloadManager {
    public static final OfflineDownloadManager instance = new OfflineDownloadManager();

    public boolean running;
    public boolean hasPendingTask;
    public boolean autoResume;

    /** Back to idle: nothing runs and nothing resumes by itself. A waiting task stays waiting. */
    public void reset() {
        running = false;
        autoResume = false;
    }

    /** Only a manager that resumes by itself needs to hear of network changes. */
    public boolean needsNetworkObserver() {
        return autoResume;
    }

    public boolean isRunning() {
        return running;
    }

    /** Stops the running download; it stays waiting, to go on later. */
    public void pause() {
        if (running) {
            running = false;
            hasPendingTask = true;
        }
    }

    /** Goes on with the waiting download. */
    public void resume() {
        if (hasPendingTask) {
            hasPendingTask = false;
            running = true;
        }
    }
}
