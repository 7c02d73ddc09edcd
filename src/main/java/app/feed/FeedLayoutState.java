package app.feed;

/**
 * The feed's layout state (FeedLayoutHolder.state): LayoutAdjustTask writes the container height,
 * scroll, offset, layout mode and whether the feed is expanded or full screen, and ScreenFitter
 * reads them to size the video; the insets and bar visibility are kept beside them. The static
 * flags are the layout experiment's: whether it is on and the bottom bar's style (0 the default).
 */
public final class FeedLayoutState {
    public static boolean enabled;
    public static int bottomBarStyle;
    /** Fit videos against the measured container rather than the screen. */
    public static boolean useSimpleLayout;
    /** Which top offset the feed uses; views re-place themselves when it changes. */
    public static int topOffsetState;

    public int containerHeight;
    public boolean expanded;
    public int scrollY;
    public int layoutMode;
    public int offset;
    public boolean fullScreen;
    public boolean notchSupported;
    public boolean bottomBarHidden;
    public int topInset;
    /** Above 0 when the profile pager tells the profile page itself that it is shown or hidden. */
    public final ValueHolder settings = new ValueHolder(0);

    /** The byte argument is ignored. */
    public FeedLayoutState(byte unused) {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The experiment's layout pass (FeedLayoutChangeListener, run on TaskExecutor): the feed's
     * layout state is re-applied as com.ss.android.ugc.aweme.feed.layout.LayoutAdjustTask does,
     * with the tab height read on the caller's thread as the footer's expanded height. The header
     * is handed in but not resized.
     */
    public static Object runWithLayout(android.app.Activity activity, int tabHeight, android.view.ViewGroup feedPager,
            android.view.View footerView, android.view.View headerView, FinishCallback callback) {
        new com.ss.android.ugc.aweme.feed.layout.LayoutAdjustTask(activity, feedPager, footerView, tabHeight, callback).run();
        return null;
    }
}
