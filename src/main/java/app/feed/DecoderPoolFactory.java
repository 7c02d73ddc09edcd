package app.feed;

import com.ss.android.vesdklite.opengl.LETextureManager;

/** Creates the texture pool a controller's render environment draws its decoded frames into. */
public final class DecoderPoolFactory {
    private DecoderPoolFactory() {
    }

    public static TextureManager create() {
        return new LETextureManager();
    }
}
