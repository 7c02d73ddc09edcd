/*
 * Wraps a GLES 3.0 fence created when the object is built, so later GL work can be ordered after
 * the commands issued before it.
 */
package app.feed;

import android.opengl.GLES20;
import android.opengl.GLES30;

import com.ss.android.vesdklite.log.LELogcat;

public final class GlFenceObject implements SyncObject {
    public long syncHandle;

    public GlFenceObject() {
        syncHandle = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
        // The flush sends the fence to the GPU so a wait from another context can see it signal.
        GLES20.glFlush();
        LELogcat.Log(1, "LEGLFenceObject", "glFenceSync: " + syncHandle);
    }

    @Override
    public final int waitSync() {
        if (syncHandle == 0) {
            return -307;
        }
        // glWaitSync stalls the GPU command stream rather than this thread, so the call returns at
        // once with 0.
        GLES30.glWaitSync(syncHandle, 0, GLES30.GL_TIMEOUT_IGNORED);
        return 0;
    }

    @Override
    public final void deleteSync() {
        if (syncHandle != 0) {
            GLES30.glDeleteSync(syncHandle);
            LELogcat.Log(1, "LEGLFenceObject", "glDeleteSync: " + syncHandle);
            // Zeroing the handle makes a second deleteSync a no-op and a later waitSync return
            // -307.
            syncHandle = 0;
        }
    }
}
