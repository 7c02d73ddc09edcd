/*
 * Draws one texture after updating and uploading the renderer's matrix, either into whatever
 * target is bound or, through getTextureIndexFromArray, into a framebuffer texture.
 */
package app.feed;

import android.opengl.GLES20;

import com.ss.android.vesdklite.opengl.VEOpenGLUtils;

public class MvpRenderer extends GLBaseRender {
    public MvpRenderer() {
        super(2, null);
        TAG = "VECoreGLMVPRender";
    }

    /**
     * z selects program type 1 instead of the default 2 passed to the base class.
     */
    public MvpRenderer(boolean z) {
        super(z ? 1 : 2, null);
        TAG = "VECoreGLMVPRender";
    }

    @Override
    public final int getTextureIndex(int i) {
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
        bindTexture(i, 0, "uSamplerTexture");
        // Four vertices are drawn as one triangle strip (mode 5); blending and the program are
        // then switched off, and 0 is returned in every case.
        GLES20.glDrawArrays(5, 0, 4);
        disableVertexAttribs();
        unbindTexture();
        GLES20.glDisable(3042);
        GLES20.glUseProgram(0);
        return 0;
    }

    @Override
    public final int getTextureIndexFromArray(int[] iArr, int i) {
        bindFramebufferTexture(i);
        checkGlError("glBindTexture");
        // Only the first id in iArr is drawn, into framebuffer texture i, with a GL error check
        // before and after.
        getTextureIndex(iArr[0]);
        checkGlError("render");
        unbindFramebuffer();
        GLES20.glFlush();
        return 0;
    }
}
