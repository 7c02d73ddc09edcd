/*
 * Clips on the canvas. Each clip() call rebuilds a rounded-rect path from the owner's current size
 * and all eight radii, and setRadii turns outline clipping off so only this path applies.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class PathClip extends ClipShape {

    public PathClip(RoundCornerFrameLayout owner) {
        super(owner);
    }

    @Override
    public final void clip(Canvas canvas) {
        bounds.set(0, 0, owner.getWidth(), owner.getHeight());
        path.reset();
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(path);
    }

    @Override
    public final void setRadii(float[] radii) {
        super.setRadii(radii);
        owner.setOutlineProvider(null);
        owner.setClipToOutline(false);
    }
}
