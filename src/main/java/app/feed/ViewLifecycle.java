package app.feed;

/**
 * A plugin of a view that is told when the view is destroyed.
 */
public interface ViewLifecycle {
    void onDestroy();
}
