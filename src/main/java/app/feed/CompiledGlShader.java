package app.feed;

import android.opengl.GLES20;

/**
 * One compiled GL shader of a program: type is GL_VERTEX_SHADER (35633) or GL_FRAGMENT_SHADER
 * (35632). shaderId is 0 when compiling failed.
 */
public final class CompiledGlShader {
    public int shaderId;

    public CompiledGlShader(String source, int type) {
        int id = GLES20.glCreateShader(type);
        GLES20.glShaderSource(id, source);
        GLES20.glCompileShader(id);
        int[] status = new int[1];
        GLES20.glGetShaderiv(id, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteShader(id);
            id = 0;
        }
        this.shaderId = id;
    }

    public void release() {
        if (shaderId != 0) {
            GLES20.glDeleteShader(shaderId);
            shaderId = 0;
        }
    }
}
