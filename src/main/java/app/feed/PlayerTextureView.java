package app.feed;

import android.content.Context;
import android.view.Surface;
import android.view.TextureView;

/** The TextureView a player draws on, holding the Surface made from its texture. */
public final class PlayerTextureView extends TextureView {
    /** Set by the texture listener once the texture is available; null after releaseSurface. */
    public Surface surface;
    public boolean surfaceReleased;

    public PlayerTextureView(Context context, char unused) {
        super(context);
    }

    public final void releaseSurface() {
        Surface current = surface;
        if (current != null) {
            current.release();
            surface = null;
        }
    }
}
