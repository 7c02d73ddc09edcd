package app.feed;

/**
 * Told when its tab is shown and hidden.
 */
public interface TabListener {
    void onShow();

    void onHide();
}
