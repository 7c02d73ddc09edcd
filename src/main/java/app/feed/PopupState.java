package app.feed;

/**
 * Home popups and the feed: whether a popup shows now, whether one paused the video (pausedByPopup, pausedByDialog: the next selected item pauses again), and whether the recommend feed has loaded, which popups wait for.
 */
public final class PopupState {
    public static volatile boolean isShowing;
    public static volatile boolean pausedByPopup;
    public static volatile boolean pausedByDialog;
    public static volatile boolean feedLoaded;

    public static void onFeedLoaded() {
        feedLoaded = true;
    }

    private PopupState() {
    }
}
