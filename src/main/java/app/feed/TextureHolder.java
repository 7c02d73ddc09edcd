/*
 * Holds a SurfaceTexture, its texture id and its frame-available listener.
 */
package app.feed;

import android.graphics.SurfaceTexture;

public class TextureHolder {
    public SurfaceTexture.OnFrameAvailableListener frameListener;
    public int textureId;
    public SurfaceTexture surfaceTexture;
}
