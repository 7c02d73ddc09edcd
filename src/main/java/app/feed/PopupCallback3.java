package app.feed;

/**
 * onShow carries nothing; onDismissed carries a reason string.
 */
public interface PopupCallback3 {
    void onDismissed(String reason);

    void onShow();
}
