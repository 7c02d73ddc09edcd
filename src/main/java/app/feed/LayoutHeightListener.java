package app.feed;

import android.view.ViewTreeObserver;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public LayoutHeightListener(GradualChangeLayout layout) {
        this.state = layout;
    }

    /**
     * Records the space view's height on the first layout callback, then unregisters so later layouts
     * do not overwrite maxSpaceHeight.
     */
    @Override
    public final void onGlobalLayout() {
        this.state.maxSpaceHeight = this.state.space.getHeight();
        this.state.space.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public GradualChangeLayout state;
}
