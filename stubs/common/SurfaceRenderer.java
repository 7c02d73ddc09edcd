package common;

import android.view.Surface;

/**
 * Plain stand-in for the video renderer that draws frames onto a Surface: the drawing engine is
 * not part of this project, so a surface handed over (ARunnableS0S0210000_1, kind 2) is not
 * drawn on and the renderer stays idle.
 */
public class SurfaceRenderer {
    public static void updateSurface(SurfaceRenderer renderer, Surface surface, boolean attach) {
        // No drawing engine: nothing is drawn on the surface.
    }
}
