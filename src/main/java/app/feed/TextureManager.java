package app.feed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * A pool of GL textures: allocations hand out a texture id of the given size, recycled ids go
 * back to the pool, and release frees the pool itself.
 */
public interface TextureManager {
    int allocateTexture(int width, int height);

    int allocateBitmapTexture(int width, int height, Bitmap bitmap);

    int allocateBufferTexture(int width, int height, ByteBuffer bytes);

    void releaseAllTextures();

    void recycleTexture(int textureId);

    void release();

    default void releaseTexture(int textureId) {
        recycleTexture(textureId);
    }

    default int createTexture(int width, int height) {
        return allocateTexture(width, height);
    }

    default int uploadBitmap(int width, int height, Bitmap bitmap) {
        return allocateBitmapTexture(width, height, bitmap);
    }

    default void deleteTexture(int textureId) {
        recycleTexture(textureId);
    }

    /** Frees the pool, as release does. */
    default void destroy() {
        release();
    }
}
