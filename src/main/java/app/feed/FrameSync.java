package app.feed;

import android.opengl.GLES20;
import android.opengl.GLES30;

/**
 * A GPU fence set after a frame's texture is drawn, so the thread that reads the texture (the
 * encoder) can wait until drawing has finished.
 */
public final class FrameSync {
    /** How long a wait may block, in nanoseconds. */
    public static final long WAIT_TIMEOUT_NS = 1_000_000_000L;

    public long fence;

    /** Sets the fence after the drawing commands issued so far and flushes them. */
    public synchronized void signal() {
        release();
        this.fence = GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
        GLES20.glFlush();
    }

    /**
     * Blocks until the fence is passed. Returns the time waited in milliseconds, or -1 when there
     * is no fence, the wait failed or it timed out.
     */
    public synchronized int waitSync() {
        if (this.fence == 0L) {
            return -1;
        }
        long start = System.nanoTime();
        int result = GLES30.glClientWaitSync(this.fence, GLES30.GL_SYNC_FLUSH_COMMANDS_BIT, WAIT_TIMEOUT_NS);
        if (result == GLES30.GL_WAIT_FAILED || result == GLES30.GL_TIMEOUT_EXPIRED) {
            return -1;
        }
        return (int) ((System.nanoTime() - start) / 1_000_000L);
    }

    public int await() {
        return waitSync();
    }

    public int waitForSync() {
        return waitSync();
    }

    /** Deletes the fence; a later wait returns -1 until signal() sets a new one. */
    public synchronized void release() {
        if (this.fence != 0L) {
            GLES30.glDeleteSync(this.fence);
            this.fence = 0L;
        }
    }

    public void deleteSync() {
        release();
    }
}
