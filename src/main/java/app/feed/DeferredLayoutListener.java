/*
 * Records the arguments for one PopupHost.updateLayout call and replays them unchanged on every
 * global layout pass of the tree it is registered with.
 */
package app.feed;

import android.view.ViewTreeObserver;

public final class DeferredLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean animated;
    public PopupHost popup;
    /**
     * Passed as the third updateLayout argument; the other call sites in this package pass -1.
     */
    public int showState;
    public boolean show;

    public DeferredLayoutListener(PopupHost popupHost, boolean z, boolean z2, int i) {
        this.popup = popupHost;
        this.show = z;
        this.animated = z2;
        this.showState = i;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.popup.updateLayout(this.show, this.animated, this.showState);
    }
}
