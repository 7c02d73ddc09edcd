package app.feed;

/** Build switches of the app. */
public final class AppConfig {
    /** When set, posting always downloads the video again instead of reusing a local copy. */
    public static volatile boolean forceDownload;

    private AppConfig() {
    }
}
