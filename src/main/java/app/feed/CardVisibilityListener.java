package app.feed;

/** Told when a card is shown and hidden. */
public interface CardVisibilityListener {
    void onShow();
    void onHide();
}
