package app.feed;

/**
 * Action, skip and hide callbacks, plus canSkip and canHide checks.
 */
public interface FeedActionHost extends BaseApi {
    void onAction();
    void onSkip();
    void onHide();
    boolean canSkip();
    boolean canHide();
}
