/*
 * Syncs by blocking in glFinish at construction, so waitSync and deleteSync have nothing left to
 * do.
 */
package app.feed;

import android.opengl.GLES20;

public final class GlFinishSync implements SyncObject {
    public GlFinishSync() {
        GLES20.glFinish();
    }

    @Override
    public final int waitSync() {
        return 0;
    }

    @Override
    public final void deleteSync() {}
}
