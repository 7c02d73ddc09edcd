/*
 * An EGL surface bound to an Android Surface, created on construction.
 */
package app.feed;

import android.view.Surface;

public final class WindowSurface extends EglSurface {
    public WindowSurface(EglCore eglCore, Surface surface) {
        super(eglCore);
        createWindowSurface(surface);
    }
}
