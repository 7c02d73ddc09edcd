/*
 * Builds a single closed contour shaped as a right-pointing chevron, with its tip near x 35.4, and
 * draws it after drawScaled(canvas, 48) with the inherited paint.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class Link extends PathDrawable {
    public Link() {
        pathBuilder.moveTo(35.41f, 22.59f);
        pathBuilder.lineTo(19.12f, 6.29f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, -1.41f, 0.0f);
        pathBuilder.rLineTo(-1.42f, 1.42f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 0.0f, 1.41f);
        // The lineTo points are absolute, so shifting the shape means editing 35.41, 19.12, 31.17
        // and 16.3 together. LinkOff is this same outline moved 8 units to the right.
        pathBuilder.lineTo(31.17f, 24.0f);
        pathBuilder.lineTo(16.3f, 38.88f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 0.0f, 1.41f);
        pathBuilder.rLineTo(1.42f, 1.42f);
        pathBuilder.rArcTo(1.0f, 1.0f, false, false, 1.41f, 0.0f);
        pathBuilder.rLineTo(16.3f, -16.3f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, false, 0.0f, -2.82f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
