package app.feed;

/** Whether a popup from the popup queue is showing now. */
public final class PopupQueueState {
    public static boolean isShowing;

    private PopupQueueState() {
    }
}
