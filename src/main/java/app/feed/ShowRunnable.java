/*
 * Runnable that calls performShow on the held popup content, so whoever runs it decides when
 * showing happens.
 */
package app.feed;

public final class ShowRunnable implements Runnable {
    public BasePopupContent<?> toast;

    public ShowRunnable(BasePopupContent<?> basePopupContent) {
        this.toast = basePopupContent;
    }

    @Override
    public final void run() {
        this.toast.performShow();
    }
}
