package app.feed;

/**
 * LifecycleCallbacks - Lifecycle callbacks interface
 */
public interface LifecycleCallbacks {
    /**
     * Unrelated by type to FragmentLifecycleListener, though both declare onShow and onHide.
     */
    void onShow();
    void onHide();
    void onRelease();
}
