/*
 * Dispatches a download status event, built with status 3, to the music listener store.
 */
package app.feed;

public final class WarmupScheduler {

    public static final void warmUp() {
        DownloadCameraStatus event = DownloadCameraStatus.setDownloadStatus(3);
        MusicListenerStore.listeners.dispatch(event);
    }
}
