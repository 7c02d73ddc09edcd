package app.feed;

import android.view.ViewTreeObserver;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public LayoutHeightListener(GradualChangeLayout layout) {
        this.state = layout;
    }

    /**
     * Records spaceView's height on the first layout callback, then unregisters so later layouts
     * do not overwrite maxHeight.
     */
    @Override
    public final void onGlobalLayout() {
        this.state.maxHeight = this.state.spaceView.getHeight();
        this.state.spaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public GradualChangeLayout state;
}
