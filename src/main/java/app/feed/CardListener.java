package app.feed;

/**
 * Hears a feed card being shown and hidden.
 */
public interface CardListener extends BaseListener {
    void onShow();

    void onHide();
}
