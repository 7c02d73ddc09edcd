/*
 * Wraps the EGL display and context already current on the calling thread instead of creating new
 * ones; a missing display or context is only logged, and construction carries on.
 */
package app.feed;

import android.opengl.EGL14;

import com.ss.android.vesdklite.log.LELogcat;

public final class ExternalEglCore extends EglCore {
    public ExternalEglCore(int i) {
        this.eglDisplay = EGL14.eglGetCurrentDisplay();
        if (this.eglDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
            LELogcat.Log(4, "ExternalEglCore", "Cannot get eglDisplay");
        }
        this.eglContext = EGL14.eglGetCurrentContext();
        if (this.eglContext.equals(EGL14.EGL_NO_CONTEXT)) {
            LELogcat.Log(4, "ExternalEglCore", "Cannot get eglContext");
        }
        this.eglConfig = chooseConfig(0, i);
    }

    @Override
    public final void release() {
        // Only the references are cleared; no EGL object is destroyed.
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglConfig = null;
    }
}
