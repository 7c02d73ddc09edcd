package app.feed;

/**
 * The home feed's scroll bookkeeping: its scroll-state ability while the page is attached, how many scrolls and slides it saw, whether a load-more is running, whether the next slide event goes unreported, and the play state a dialog last set.
 */
public final class FeedScrollManager {
    public static FeedScrollStateAbility scrollAbility;
    public static boolean attached;
    public static volatile boolean isLoadingMore;
    public static boolean skipNextSlideEvent;
    public static int scrollCount;
    public static int slideCount;
    public static PageState playState = PageState.STATE_RESUME;

    public static void attach() {
        attached = true;
    }

    public static void detach() {
        attached = false;
    }

    public static void setPlayState(PageState state) {
        playState = state;
    }

    private FeedScrollManager() {
    }
}
