/*
 * Draws several input textures, each on its own unit, into the framebuffer texture chosen by i,
 * after updating and uploading the matrix. GL errors are checked after binding and after drawing,
 * and the method then unbinds and flushes.
 */
package app.feed;

import android.opengl.GLES20;

import com.ss.android.vesdklite.opengl.VEOpenGLUtils;

public final class YuvRenderer extends GLBaseRender {
    public YuvRenderer() {
        super(4, null);
        TAG = "VECoreGLYUV420ToRGBA";
    }

    @Override
    public final int getTextureIndexFromArray(int[] iArr, int i) {
        bindFramebufferTexture(i);
        checkGlError("glBindTexture");
        unbindBuffers();
        updateMatrix();
        this.program.use();
        VEOpenGLUtils.L("mProgram bind");
        applyViewport();
        clear();
        enableBlend();
        bindVertexAttribs();
        uploadMvpMatrix();
        applyUniforms();
        // Texture iArr[n] goes to unit n with samplerNames[n], so iArr must not be longer than
        // samplerNames.
        for (int i2 = 0; i2 < iArr.length; i2++) {
            bindTexture(iArr[i2], i2, samplerNames[i2]);
        }
        GLES20.glDrawArrays(5, 0, 4);
        disableVertexAttribs();
        unbindTexture();
        GLES20.glDisable(3042);
        GLES20.glUseProgram(0);
        checkGlError("render");
        unbindFramebuffer();
        GLES20.glFlush();
        return 0;
    }
}
