package app.feed;

/**
 * A page element that must react when its page is hidden, e.g. a video that stops playing.
 */
public interface HideAware {
    void onHide();
}
