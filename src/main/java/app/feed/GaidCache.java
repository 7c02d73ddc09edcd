package app.feed;

/** The advertising id last reported to the app log, kept for the process. */
public final class GaidCache {
    public static volatile String gaid;

    private GaidCache() {
    }
}
