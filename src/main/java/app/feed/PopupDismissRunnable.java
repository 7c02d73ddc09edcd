/*
 * Runnable that calls dismiss on the held popup content each time it runs.
 */
package app.feed;

public final class PopupDismissRunnable implements Runnable {
    public BasePopupContent<?> toast;

    public PopupDismissRunnable(BasePopupContent<?> basePopupContent) {
        this.toast = basePopupContent;
    }

    @Override
    public final void run() {
        this.toast.dismiss();
    }
}
