/*
 * Draws the given textures, each on its own texture unit, as one four-vertex triangle strip into
 * the framebuffer texture chosen by i, then unbinds and flushes.
 */
package app.feed;

import android.opengl.GLES20;

import com.ss.android.vesdklite.opengl.VEOpenGLUtils;

public final class TextureRenderer extends GLBaseRender {
    /**
     * The sampler name for unit n sits at index n, so iArr may hold at most four texture ids.
     */
    public static String[] samplerNames2 = new String[]{"uSamplerTexture", "uSamplerTexture2", "uSamplerTexture3", "uSamplerTexture4"};

    public TextureRenderer(int i) {
        super(i, null);
        TAG = "VECoreGLTextureRenderer";
    }

    @Override
    public final int getTextureIndexFromArray(int[] iArr, int i) {
        bindFramebufferTexture(i);
        unbindBuffers();
        this.program.use();
        VEOpenGLUtils.L("mProgram bind");
        applyViewport();
        clear();
        enableBlend();
        applyUniforms();
        // No matrix is updated or uploaded here, and textures are bound before the vertex
        // attributes.
        for (int i2 = 0; i2 < iArr.length; i2++) {
            bindTexture(iArr[i2], i2, samplerNames2[i2]);
        }
        bindVertexAttribs();
        GLES20.glDrawArrays(5, 0, 4);
        disableVertexAttribs();
        unbindTexture();
        GLES20.glDisable(3042);
        GLES20.glUseProgram(0);
        unbindFramebuffer();
        GLES20.glFlush();
        return 0;
    }
}
