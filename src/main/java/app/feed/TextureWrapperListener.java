package app.feed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Hands the texture of a TextureViewWrapper to the wrapper and tells its listeners of a new
 * texture and of each frame. The texture is kept past onSurfaceTextureDestroyed: the wrapper
 * releases it in releaseSurface.
 */
public final class TextureWrapperListener implements TextureView.SurfaceTextureListener {
    public final TextureViewWrapper wrapper;

    public TextureWrapperListener(TextureViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        wrapper.surfaceTexture = surfaceTexture;
        for (BannerRenderer listener : wrapper.listeners) {
            listener.onResumeCheck();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        for (BannerRenderer listener : wrapper.listeners) {
            listener.updateFrameTiming();
        }
    }
}
