/*
 * An EGL surface that creates an offscreen pbuffer surface when constructed.
 */
package app.feed;

public final class PbufferSurface extends EglSurface {
    public PbufferSurface(EglCore eglCore) {
        super(eglCore);
        createPbufferSurface();
    }
}
