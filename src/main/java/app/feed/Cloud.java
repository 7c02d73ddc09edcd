/*
 * Builds a closed outline once, in the constructor, and draws it on each drawShape call after
 * drawScaled(canvas, 48). The path holds two contours, an outer one and a smaller one nested
 * inside it. Both are filled with the WINDING rule using the inherited paint.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class Cloud extends PathDrawable {
    public Cloud() {
        pathBuilder.moveTo(24.0f, 10.02f);
        pathBuilder.rCubicTo(5.0f, -5.28f, 12.53f, -5.28f, 17.33f, -0.46f);
        pathBuilder.rArcTo(12.67f, 12.67f, false, true, 0.0f, 17.84f);
        pathBuilder.lineTo(25.42f, 43.41f);
        pathBuilder.rArcTo(2.0f, 2.0f, false, true, -2.84f, 0.0f);
        pathBuilder.rLineTo(-15.9f, -16.0f);
        pathBuilder.rArcTo(12.67f, 12.67f, false, true, 0.0f, -17.85f);
        pathBuilder.cubicTo(11.46f, 4.74f, 19.0f, 4.74f, 24.0f, 10.02f);
        pathBuilder.close();
        // After close, the current point is back at the contour start (24, 10.02), so this offset
        // lands at (38.49, 12.38), where the inner contour begins.
        pathBuilder.rMoveTo(14.49f, 2.36f);
        pathBuilder.rCubicTo(-3.27f, -3.3f, -8.47f, -3.3f, -11.98f, 0.83f);
        pathBuilder.rLineTo(-0.06f, 0.06f);
        pathBuilder.lineTo(24.0f, 15.74f);
        pathBuilder.rLineTo(-2.45f, -2.47f);
        pathBuilder.rLineTo(-0.06f, -0.06f);
        pathBuilder.cubicTo(18.0f, 9.07f, 12.8f, 9.1f, 9.51f, 12.38f);
        pathBuilder.rArcTo(8.67f, 8.67f, false, false, 0.0f, 12.2f);
        pathBuilder.lineTo(24.0f, 39.16f);
        pathBuilder.rLineTo(14.49f, -14.58f);
        pathBuilder.rArcTo(8.67f, 8.67f, false, false, 0.0f, -12.2f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
