/*
 * When the popup's fragment hosts a LynxViewRef container, passes popupView's layout-param width
 * and height to its updateScreenMetrics. With no fragment, no container or any other container
 * type, it does nothing.
 */
package app.feed;

public final class UpdateScreenMetricsTask implements Runnable {
    public PopupHost popup;

    public UpdateScreenMetricsTask(PopupHost popupHost) {
        this.popup = popupHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SparkFragment sparkFragment = this.popup.sparkFragment;
        HybridContainer hybridView = sparkFragment != null ? sparkFragment.getHybridView() : null;
        if (hybridView != null && (hybridView instanceof LynxViewRef)) {
            LynxViewRef lynxViewRef = (LynxViewRef) hybridView;
            if (lynxViewRef != null) {
                // These are layout-param values, which can be the negative constants MATCH_PARENT
                // (-1) or WRAP_CONTENT (-2) rather than pixel sizes. popupView must already have
                // layout params when this runs.
                lynxViewRef.updateScreenMetrics(this.popup.popupView.getLayoutParams().width, this.popup.popupView.getLayoutParams().height);
            }
        }
    }
}
