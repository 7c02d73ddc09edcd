package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.utils.VESize;

/**
 * Copies a frame into a texture of its own, so the copy outlives the source frame's texture.
 */
public final class FrameCopier {
    private FrameCopier() {
    }

    /**
     * Takes a texture of the frame's size from the pool, draws the frame's texture into it with the
     * given renderer and returns a copy of the frame holding the new texture. The caller owns it.
     */
    public static VEFrameLite copyFrame(TextureManager textures, GLBaseRender renderer, VEFrameLite frame) {
        int texture = textures.allocateTexture(frame.width, frame.height);
        VESize size = new VESize(frame.width, frame.height);
        renderer.setInputSize(size);
        renderer.setOutputSize(size);
        // The renderer may have drawn into a target of another size before; the copy fills its own.
        renderer.viewport = new int[]{0, 0, frame.width, frame.height};
        renderer.getTextureIndexFromArray(new int[]{frame.mTexture}, texture);
        VEFrameLite copy = frame.copy();
        copy.mTexture = texture;
        return copy;
    }
}
