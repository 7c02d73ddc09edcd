package app.feed;

/**
 * Process-wide download state held in static fields.
 */
public final class DownloadProgressState {
    public static int downloadProgress;
    public static boolean downloadFinished;
    public static boolean forceDownload;
    /**
     * Set while a download runs (AbstractInstallListener sets it from onStart to onFinish); the
     * editor menus disable their export items meanwhile.
     */
    public static boolean downloading;
    /** Whether the download bar is on; only then does a running download disable the filter item. */
    public static boolean enableDownloadBar;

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
