package app.feed;

import android.widget.PopupWindow;

/**
 * Closes the share panel window (a SharePanelWindow) when its panel is swiped away. Both close
 * paths dismiss the window, as the window's own auto-dismiss does.
 */
public final class PanelDismissListener implements PopupCloseListener {
    public final PopupWindow window;

    public PanelDismissListener(PopupWindow window) {
        this.window = window;
    }

    @Override
    public final void dismiss() {
        window.dismiss();
    }

    @Override
    public final void onClose() {
        window.dismiss();
    }
}
