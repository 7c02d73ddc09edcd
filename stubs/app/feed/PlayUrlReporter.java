package app.feed;

/**
 * Plain stand-in for the player kit's url-selection report: which event the kit sends for a
 * resolved play url, and with what fields, belongs to the kit, which is not here, so nothing is
 * sent.
 */
public final class PlayUrlReporter {
    private PlayUrlReporter() {
    }

    public static void report(VideoModel video, PlayUrlInfo urlInfo) {
    }
}
