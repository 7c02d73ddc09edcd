package app.feed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * Keeps the player Surface of a SimpleTextureViewHolder in step with its texture: made when the
 * texture becomes available, released with it. Listeners hear of a new texture and of each frame.
 */
public final class SurfaceTextureListenerImpl implements TextureView.SurfaceTextureListener {
    public final SimpleTextureViewHolder holder;

    public SurfaceTextureListenerImpl(SimpleTextureViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        PlayerTextureView view = holder.textureView;
        view.releaseSurface();
        view.surface = new Surface(surfaceTexture);
        view.surfaceReleased = false;
        for (BannerRenderer listener : holder.listeners) {
            listener.onResumeCheck();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        holder.textureView.releaseSurface();
        holder.textureView.surfaceReleased = true;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        for (BannerRenderer listener : holder.listeners) {
            listener.updateFrameTiming();
        }
    }
}
