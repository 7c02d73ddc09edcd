/*
 * Builds one closed contour at construction and draws it, after drawScaled(canvas, 48), with the
 * inherited paint on every drawShape call. Because it is the only contour, the WINDING fill covers
 * its whole interior.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class CloudOff extends PathDrawable {
    public CloudOff() {
        pathBuilder.moveTo(6.66f, 8.55f);
        pathBuilder.rCubicTo(4.8f, -4.83f, 12.36f, -4.8f, 17.34f, 0.53f);
        pathBuilder.rCubicTo(4.98f, -5.34f, 12.54f, -5.36f, 17.34f, -0.53f);
        pathBuilder.rArcTo(12.64f, 12.64f, false, true, 0.0f, 17.79f);
        pathBuilder.rLineTo(-15.98f, 16.1f);
        pathBuilder.rArcTo(1.91f, 1.91f, false, true, -2.72f, 0.0f);
        // This absolute point shares the start's x of 6.66, so the closing arc rises straight back
        // up to (6.66, 8.55).
        pathBuilder.lineTo(6.66f, 26.34f);
        pathBuilder.rArcTo(12.64f, 12.64f, false, true, 0.0f, -17.79f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
