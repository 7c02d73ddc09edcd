package app.feed;

import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the holder's own surface fitted to its container: before a draw in which the container's
 * size has changed, and while the SurfaceView has a valid surface, the surface is attached again
 * with the new size. It never cancels a draw.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SurfaceViewHolder holder;
    public final ViewGroup container;
    private int lastWidth = -1;
    private int lastHeight = -1;

    public PreDrawListener(SurfaceViewHolder holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public final boolean onPreDraw() {
        int width = container.getWidth();
        int height = container.getHeight();
        if (width == lastWidth && height == lastHeight) {
            return true;
        }
        SurfaceView surfaceView = holder.surfaceView;
        if (holder.surfaceControl != null && surfaceView.getHolder().getSurface().isValid()) {
            lastWidth = width;
            lastHeight = height;
            holder.reparentSurface(surfaceView);
        }
        return true;
    }
}
