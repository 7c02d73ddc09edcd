package app.feed;

import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Follows the SurfaceView of a SurfaceViewHolder: when its surface is made, the holder's own
 * surface (the player's, made once from the holder's SurfaceControl) is hung under it and the
 * listeners are told; a size change fits it again; when it goes, the own surface is taken off.
 */
public final class HolderCallback implements SurfaceHolder.Callback {
    public final SurfaceViewHolder holder;

    public HolderCallback(SurfaceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (holder.surfaceControl == null) {
            return;
        }
        if (holder.surface == null) {
            holder.surface = new Surface(holder.surfaceControl);
        }
        holder.reparentSurface(holder.surfaceView);
        for (BannerRenderer listener : holder.listeners) {
            listener.onResumeCheck();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (holder.surfaceControl != null) {
            holder.reparentSurface(holder.surfaceView);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (holder.surfaceControl != null) {
            holder.reparentSurface(null);
        }
    }
}
