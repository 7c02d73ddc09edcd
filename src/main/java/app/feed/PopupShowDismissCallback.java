/*
 * Callback notified when a popup shows and when it is dismissed, with a reason.
 */
package app.feed;

public interface PopupShowDismissCallback {
    void onDismissed(String reason);

    void onShow();
}
