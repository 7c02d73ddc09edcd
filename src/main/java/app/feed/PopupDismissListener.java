/*
 * On popup dismissal, clears the owner's dismissed flag and asks its listener to refresh;
 * owner.listener must be non-null.
 */
package app.feed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public NotificationPopupController owner;

    public PopupDismissListener(NotificationPopupController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.dismissed = false;
        owner.listener.onRefresh();
    }
}
