package app.feed;

/**
 * Process-wide download state held in static fields.
 */
public final class DownloadProgressState {
    public static int downloadProgress;
    public static boolean downloadFinished;
    public static boolean forceDownload;

    // Once set, the flag stays set
    public static final void setForceDownload(boolean z9) {
        if (!forceDownload) {
            forceDownload = z9;
        }
    }

    public static final int getDownloadProgress() {
        // Values above 100 read as 100. For example, 130 gives 100, and negative values pass
        // through unchanged.
        return Math.min(downloadProgress, 100);
    }
}
