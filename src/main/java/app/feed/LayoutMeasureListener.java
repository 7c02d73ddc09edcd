/*
 * Measures the photo description layout once, after a layout pass, and stores heights and a bottom
 * inset in the container for later positioning.
 */
package app.feed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public PhotoDescContainer owner;
    public View view;

    @Override
    public final void onGlobalLayout() {
        this.owner.containerHeight = this.view.getMeasuredHeight();
        this.view.getMeasuredWidth();
        this.owner.collapsedY = this.owner.bottomLayout.getHeight();
        this.owner.descInputBaseHeight = this.owner.descInput.getHeight();
        int[] iArr = new int[2];
        this.view.getLocationInWindow(iArr);
        int i = iArr[1];
        this.owner.rootView.getLocationInWindow(iArr);
        // This is the distance from this view's top to the root's bottom edge, less the bottom
        // layout height; e.g. view top 100, root top 0, root height 2000, bottom layout 300 gives
        // -100+2000-300 = 1600.
        this.owner.bottomInset = (iArr[1] - i) + this.owner.rootView.getHeight() - this.owner.collapsedY;
        // Removing itself stops later layout passes from overwriting these values.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public LayoutMeasureListener(PhotoDescContainer container, View view) {
        this.owner = container;
        this.view = view;
    }
}
