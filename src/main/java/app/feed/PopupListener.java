/*
 * Callback pair notified when a popup is shown and when it is hidden.
 */
package app.feed;

public interface PopupListener {
    void onShow();
    void onHide();
}
