package app.feed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * An EGL surface of a core: offscreen or onto a Surface, made current to draw, swapped to show
 * or encode a frame.
 */
public class EglSurface {
    public final EglCore core;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public EglSurface(EglCore core) {
        this.core = core;
    }

    public void createWindowSurface(Object window) {
        surface = core.createWindowSurface(window);
    }

    public void createPbufferSurface() {
        surface = core.createOffscreenSurface(1, 1);
    }

    public void makeCurrent() {
        core.makeCurrent(surface);
    }

    public boolean swapBuffers() {
        return core.swapBuffers(surface);
    }

    public void setPresentationTime(long nanos) {
        core.setPresentationTime(surface, nanos);
    }

    public void release() {
        core.releaseSurface(surface);
        surface = EGL14.EGL_NO_SURFACE;
    }
}
