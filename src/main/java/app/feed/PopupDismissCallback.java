package app.feed;

/**
 * Closes an entrance popup when its panel is swiped away: both close paths run the window's
 * slide-out, which first runs its onDismiss and reports the dismiss.
 */
public final class PopupDismissCallback implements PopupCloseListener {
    public final EntrancePopupWindow window;

    public PopupDismissCallback(EntrancePopupWindow window) {
        this.window = window;
    }

    @Override
    public final void dismiss() {
        window.animateDismiss();
    }

    @Override
    public final void onClose() {
        window.animateDismiss();
    }
}
