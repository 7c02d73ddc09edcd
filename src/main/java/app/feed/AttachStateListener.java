package app.feed;

import android.view.View;

/**
 * Follows the container of a SurfaceViewHolder in and out of the window: on attach the holder's
 * own surface is hung under the SurfaceView again (when that has a valid surface), on detach it
 * is taken off and hidden.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final SurfaceViewHolder holder;

    public AttachStateListener(SurfaceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (holder.surfaceControl != null && holder.surfaceView.getHolder().getSurface().isValid()) {
            holder.reparentSurface(holder.surfaceView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (holder.surfaceControl != null) {
            holder.reparentSurface(null);
        }
    }
}
