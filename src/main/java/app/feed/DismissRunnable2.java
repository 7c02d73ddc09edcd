package app.feed;

/**
 * Dismisses the held popup when posted or run.
 */
public final class DismissRunnable2 implements Runnable {
    public BasePopupContent<?> toast;

    public DismissRunnable2(BasePopupContent<?> basePopupContent) {
        this.toast = basePopupContent;
    }

    @Override
    public final void run() {
        this.toast.dismiss();
    }
}
