package app.feed;

/**
 * It has a single method, so it can be implemented as a lambda.
 */
public interface CancelViewListener {
    /**
     * Called when the cancel view is clicked.
     */
    void onCancelViewClicked();
}
