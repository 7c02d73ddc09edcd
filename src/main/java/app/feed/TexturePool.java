package app.feed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * A pool of GL textures kept on the Java side: allocations hand out a texture id of the given
 * size (empty, from a bitmap or from a pixel buffer), recycled ids go back to the pool,
 * releaseAllTextures frees the pooled textures and destroy drops the pool itself.
 */
public interface TexturePool {
    int allocateTexture(int width, int height);

    int allocateBitmapTexture(int width, int height, Bitmap bitmap);

    int allocateBufferTexture(int width, int height, ByteBuffer bytes);

    void releaseAllTextures();

    void recycleTexture(int textureId);

    void destroy();
}
