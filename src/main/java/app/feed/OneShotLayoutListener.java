/*
 * On each global layout pass, recomputes the popup's visible height from its context and root
 * view. When that height differs from popup.lastVisibleHeight and the popup is not yet laid out,
 * it stores the height and runs popup.layoutListener once directly. It then sets laidOut and
 * removes popup.layoutListener from the content view's tree observer.
 */
package app.feed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public PopupHost popup;
    public View contentView;

    public OneShotLayoutListener(PopupHost popupHost, View view) {
        this.popup = popupHost;
        this.contentView = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int visibleHeight = PopupLayoutUtils.getVisibleHeight(this.popup.getContext(), this.popup.mView, this.popup);
        // Both conditions must hold. Once laidOut is true, even a changed height is ignored, so
        // the stored height and listener call happen at most once.
        if (visibleHeight != this.popup.lastVisibleHeight && !this.popup.laidOut) {
            this.popup.lastVisibleHeight = visibleHeight;
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.popup.layoutListener;
            if (onGlobalLayoutListener != null) {
                onGlobalLayoutListener.onGlobalLayout();
            }
            // The laidOut flag is what keeps this object from acting on later passes; the observer
            // removal below targets popup.layoutListener.
            this.popup.laidOut = true;
            ViewTreeObserver viewTreeObserver = this.contentView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this.popup.layoutListener);
            }
        }
    }
}
