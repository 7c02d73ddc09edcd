package app.feed;

/**
 * Network changes for the offline downloads: a connection (type 1) resumes a waiting download
 * when the manager is set to resume by itself and no offline page is in the foreground; losing
 * the network pauses it.
 */
public final class OfflineNetworkCallback implements NetworkConnectivityListener {
    @Override
    public final void onStart() {
        OfflineDownloadManager manager = OfflineDownloadManager.instance;
        if (manager.autoResume && !OfflineModeState.foreground) {
            manager.resume();
        }
    }

    @Override
    public final void onStop() {
        OfflineDownloadManager.instance.pause();
    }
}
