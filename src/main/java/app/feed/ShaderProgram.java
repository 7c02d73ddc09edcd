package app.feed;

import android.opengl.GLES20;

import java.util.HashMap;
import java.util.Map;

/**
 * A linked GL program and its two shaders. Uniform locations are looked up once per name and
 * cached; release deletes the shaders and the program and forgets the cache.
 */
public final class ShaderProgram {
    public int programId;
    public CompiledGlShader vertexShader;
    public CompiledGlShader fragmentShader;
    private final Map<String, Integer> uniformLocations = new HashMap<>();

    /** -1 when the program has no such uniform; GL then ignores writes to it. */
    public int getUniformLocation(String name) {
        Integer location = uniformLocations.get(name);
        if (location == null) {
            location = GLES20.glGetUniformLocation(programId, name);
            uniformLocations.put(name, location);
        }
        return location;
    }

    /** Makes this the current GL program, so the uniform writes and draws that follow use it. */
    public void use() {
        GLES20.glUseProgram(programId);
    }

    public void setUniform1i(String name, int value) {
        GLES20.glUniform1i(getUniformLocation(name), value);
    }

    public void setUniform1f(String name, float value) {
        GLES20.glUniform1f(getUniformLocation(name), value);
    }

    public void setUniformMatrix3fv(String name, float[] matrix) {
        GLES20.glUniformMatrix3fv(getUniformLocation(name), 1, false, matrix, 0);
    }

    public void release() {
        if (vertexShader != null) {
            vertexShader.release();
            vertexShader = null;
        }
        if (fragmentShader != null) {
            fragmentShader.release();
            fragmentShader = null;
        }
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
        uniformLocations.clear();
    }
}
