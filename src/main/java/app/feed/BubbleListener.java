package app.feed;

/**
 * Interface for listening to changes in the bubble.
 */
public interface BubbleListener {

    /**
     * Called when the bubble shows
     */
    void onShow();

    /**
     * Called when the bubble hides
     */
    void onHide();
}
