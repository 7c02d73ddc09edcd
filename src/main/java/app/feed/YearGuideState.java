package app.feed;

/**
 * The year-in-review guide over the feed: shown now, or waiting to show. The feed pauses its
 * player once for either and clears the flag it acted on.
 */
public final class YearGuideState {
    public static volatile boolean guideShown;
    public static volatile boolean pendingGuide;

    private YearGuideState() {
    }
}
