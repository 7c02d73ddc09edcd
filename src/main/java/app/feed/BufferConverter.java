package app.feed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * GL texture helpers of the lite recorder: the external (OES) texture a camera SurfaceTexture
 * draws into, and its release. Both must run on the thread that owns the GL context.
 */
public final class BufferConverter {
    private BufferConverter() {
    }

    public static int createTexture() {
        int texture = bindNewTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return texture;
    }

    /**
     * Creates a 2D RGBA texture of the given size, filled from pixels (width * height * 4 bytes)
     * or left undefined when pixels is null, and returns its id. Runs on the thread owning the
     * GL context.
     */
    public static int createTexture(int width, int height, java.nio.ByteBuffer pixels) {
        int texture = bindNewTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return texture;
    }

    /** Generates a texture, binds it to target and sets linear filtering with edge clamping. */
    private static int bindNewTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    public static void deleteTexture(int textureId) {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }

    /**
     * Reads the RGBA pixels of a 2D texture through a temporary framebuffer into a direct buffer
     * of width * height * 4 bytes, rewound for reading. Runs on the thread owning the GL context.
     */
    public static java.nio.ByteBuffer readPixels(int textureId, int width, int height) {
        int[] framebuffer = new int[1];
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        java.nio.ByteBuffer pixels = java.nio.ByteBuffer.allocateDirect(width * height * 4).order(java.nio.ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        pixels.rewind();
        return pixels;
    }
}
