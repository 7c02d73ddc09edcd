// Stand-in for the lite video editor's LETextureManager: its native part (libvelite) is not in this build, so
// its native calls do nothing and hand back empty values (no handle, no data).
package com.ss.android.vesdklite.opengl;

import android.graphics.Bitmap;

import app.feed.TextureManager;

import java.nio.ByteBuffer;

/**
 * Wraps a native texture pool addressed by handle. A handle of 0 means the pool was released or
 * never created; every method then returns at once, and allocations return 0.
 */
public class LETextureManager implements TextureManager {

    public long handle;

    public LETextureManager() {
        this.handle = nativeCreate();
    }

    /**
     * Adopts an existing native handle instead of creating one, yet release() on this wrapper
     * still frees it.
     */
    public LETextureManager(long handle) {
        super();
        this.handle = handle;
    }

    @Override
    public final synchronized int allocateTexture(int width, int height) {
        return allocateBufferTexture(width, height, (ByteBuffer) null);
    }

    @Override
    public final int allocateBitmapTexture(int width, int height, Bitmap bitmap) {
        // The lock keeps the handle check and the native call atomic against release() on another
        // thread.
        synchronized (this) {
            if (this.handle == 0) return 0;

            int id = nativeAllocateBitmapTexture(this.handle, width, height, bitmap);
            // After each allocation, free textures are trimmed once the native map holds more than
            // 30 entries.
            if (nativeGetMapSize(this.handle) > 30) {
                trimFreeTextures();
            }
            return id;
        }
    }

    @Override
    public final int allocateBufferTexture(int width, int height, ByteBuffer bytes) {
        synchronized (this) {
            if (this.handle == 0) return 0;

            int id = nativeAllocateBufferTexture(this.handle, width, height, bytes);
            if (nativeGetMapSize(this.handle) > 30) {
                trimFreeTextures();
            }
            return id;
        }
    }

    private synchronized void trimFreeTextures() {
        if (this.handle == 0) return;

        nativeReleaseFreeTextures(this.handle);
    }

    @Override
    public final synchronized void releaseAllTextures() {
        if (this.handle == 0) return;

        nativeReleaseAllTextures(this.handle);
    }

    @Override
    public final synchronized void recycleTexture(int textureId) {
        if (this.handle == 0) return;

        nativeRecycleTexture(this.handle, textureId);

    }

    @Override
    public final synchronized void release() {
        if (this.handle == 0) return;

        nativeRelease(this.handle);
        // Zeroing the handle turns later calls into no-ops and prevents a second nativeRelease.
        this.handle = 0;
    }

    private long nativeCreate() {
        return 0;
    }

    private void nativeRelease(long handle) {
    }

    private void nativeReleaseAllTextures(long handle) {
    }

    private void nativeRecycleTexture(long handle, int textureId) {
    }

    private void nativeReleaseFreeTextures(long handle) {
    }

    private int nativeAllocateBufferTexture(long handle, int width, int height, ByteBuffer buffer) {
        return 0;
    }

    private int nativeAllocateBitmapTexture(long handle, int width, int height, Bitmap bitmap) {
        return 0;
    }

    private int nativeGetMapSize(long handle) {
        return 0;
    }

}
