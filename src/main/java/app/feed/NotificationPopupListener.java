/*
 * Callbacks for the notification popup; PopupDismissListener calls onRefresh when the popup is
 * dismissed.
 */
package app.feed;

public interface NotificationPopupListener {
    void onShow();

    void onRefresh();

    void onDismiss();
}
