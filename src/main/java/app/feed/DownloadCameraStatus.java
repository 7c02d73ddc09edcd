/*
 * Static download status: setDownloadStatus records a status code, snapshots the current progress
 * capped at 100, and returns the shared instance.
 */
package app.feed;

public final class DownloadCameraStatus {
    public static int currentDownloadProgress;
    public static DownloadCameraStatus instance = new DownloadCameraStatus();
    public static int downloadCameraStatus = 1;

    public static final DownloadCameraStatus setDownloadStatus(int i9) {
        DownloadCameraStatus status = instance;
        downloadCameraStatus = i9;
        currentDownloadProgress = DownloadProgressState.getDownloadProgress();
        return status;
    }

    @Override
    public final String toString() {
        // Reads only static fields, so every instance prints the same values.
        return "downloadCameraStatus = " + downloadCameraStatus + "   currentDownloadProgress = " + currentDownloadProgress;
    }
}
