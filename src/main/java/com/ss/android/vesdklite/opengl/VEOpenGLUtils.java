package com.ss.android.vesdklite.opengl;

import android.opengl.GLES20;

import com.ss.android.vesdklite.log.LELogcat;

/**
 * GL helpers of the editor.
 */
public final class VEOpenGLUtils {
    /**
     * Drains GL's error flags after op, reporting each one; returns the last error, or
     * GL_NO_ERROR (0) when there was none.
     */
    public static int checkGlError(String op) {
        int last = GLES20.GL_NO_ERROR;
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            LELogcat.Log(4, "VEOpenGLUtils", op + ": glError 0x" + Integer.toHexString(error));
            last = error;
        }
        return last;
    }

    public static int L(String op) {
        return checkGlError(op);
    }
}
