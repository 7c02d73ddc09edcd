package app.feed;

/**
 * Action, skip and hide callbacks, plus canSkip and canHide checks.
 */
public interface FeedActionHost extends BaseApi, PanelStateListener {
    void onAction();
    void onSkip();
    void onHide();
    boolean canSkip();
    boolean canHide();
    /** Whether this host is the live one; the home pages drive the first active host. */
    boolean isActive();
    /** The pager left the feed page. */
    void activate();
    /** The pager is back on the feed page. */
    void deactivate();
    /** Whether the feed's playback is paused now; read as the is_pause event param. */
    boolean isPaused();
}
