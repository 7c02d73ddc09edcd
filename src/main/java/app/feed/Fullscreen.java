/*
 * Builds two congruent chevron-shaped contours at construction and draws them in one drawPath call
 * after drawScaled(canvas, 48), using the inherited paint and WINDING fill. Each contour runs from
 * its right end up to a rounded apex, down the left side, and back along an inner edge through an
 * absolute notch point.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class Fullscreen extends PathDrawable {
    public Fullscreen() {
        pathBuilder.moveTo(39.7f, 20.12f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 0.0f, -1.41f);
        pathBuilder.rLineTo(-15.0f, -15.0f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, -1.4f, 0.0f);
        pathBuilder.rLineTo(-15.0f, 15.0f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 0.0f, 1.41f);
        pathBuilder.rLineTo(1.4f, 1.42f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 1.42f, 0.0f);
        pathBuilder.lineTo(24.0f, 8.66f);
        pathBuilder.rLineTo(12.88f, 12.88f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 1.41f, 0.0f);
        pathBuilder.rLineTo(1.42f, -1.42f);
        pathBuilder.close();
        // After close, the current point returns to (39.7, 20.12), so this offset starts the
        // second contour at (39.7, 37.54). Its notch at (24, 26.07) sits 17.41 below the first
        // contour's notch at (24, 8.66), which keeps the two copies aligned.
        pathBuilder.rMoveTo(0.0f, 17.42f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 0.0f, -1.42f);
        pathBuilder.rLineTo(-15.0f, -15.0f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, -1.4f, 0.0f);
        pathBuilder.rLineTo(-15.0f, 15.0f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 0.0f, 1.42f);
        pathBuilder.rLineTo(1.4f, 1.41f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 1.42f, 0.0f);
        pathBuilder.lineTo(24.0f, 26.07f);
        pathBuilder.rLineTo(12.88f, 12.88f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 1.41f, 0.0f);
        pathBuilder.rLineTo(1.42f, -1.41f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
