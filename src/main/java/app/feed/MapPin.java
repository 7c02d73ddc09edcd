/*
 * Builds three contours in one path: a full circle and two irregular closed shapes inside it,
 * drawn with the inherited paint after drawScaled(canvas, 48). Unlike the other single-path
 * drawables here, the constructor also adds paint to the inherited paints list. Under WINDING
 * fill, the inner shapes appear as holes only where they wind opposite to the circle.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class MapPin extends PathDrawable {
    public MapPin() {
        pathBuilder.moveTo(24.0f, 2.22f);
        // Radius 21.89 is half the 43.78 gap between (24, 2.22) and (24, 46). So this arc and the
        // next are half circles that together form a circle centred at (24, 24.11).
        pathBuilder.arcTo(21.89f, 21.89f, true, false, 24.0f, 46.0f);
        pathBuilder.rArcTo(21.89f, 21.89f, false, false, 0.0f, -43.78f);
        pathBuilder.close();
        pathBuilder.moveTo(8.5f, 20.8f);
        pathBuilder.rLineTo(0.23f, 0.25f);
        pathBuilder.rCubicTo(0.54f, 0.6f, 1.02f, 1.22f, 1.46f, 1.8f);
        pathBuilder.rCubicTo(0.63f, 0.8f, 1.19f, 1.52f, 1.74f, 1.97f);
        pathBuilder.rCubicTo(1.1f, 0.9f, 2.38f, 1.57f, 3.75f, 1.98f);
        pathBuilder.rCubicTo(0.97f, 0.3f, 1.44f, 1.4f, 1.75f, 2.38f);
        pathBuilder.rCubicTo(0.05f, 0.16f, 0.12f, 0.31f, 0.2f, 0.46f);
        pathBuilder.rCubicTo(1.1f, 2.03f, 2.67f, 4.82f, 3.08f, 5.2f);
        pathBuilder.rCubicTo(0.36f, 0.34f, 0.52f, 2.94f, 0.58f, 5.21f);
        // The absolute end point equals the moveTo point, so this radius-16.24 arc closes the
        // first inner shape exactly.
        pathBuilder.arcTo(16.24f, 16.24f, false, true, 8.5f, 20.8f);
        pathBuilder.close();
        // This offset is taken from (8.5, 20.8), the start of the contour just closed, so the
        // second inner shape begins at (39.73, 29.47).
        pathBuilder.rMoveTo(31.23f, 8.67f);
        pathBuilder.rArcTo(16.26f, 16.26f, false, true, -12.44f, 10.62f);
        pathBuilder.rLineTo(0.08f, -0.08f);
        pathBuilder.rLineTo(3.72f, -3.92f);
        pathBuilder.rCubicTo(0.42f, -0.44f, 0.71f, -0.98f, 0.85f, -1.58f);
        pathBuilder.rLineTo(0.17f, -0.71f);
        pathBuilder.rCubicTo(0.43f, -1.8f, 0.35f, -3.72f, -1.64f, -3.72f);
        pathBuilder.rCubicTo(-0.8f, 0.0f, -2.72f, -0.16f, -3.27f, -0.75f);
        pathBuilder.rLineTo(-1.63f, -1.79f);
        pathBuilder.rArcTo(7.18f, 7.18f, false, false, -5.8f, -1.96f);
        pathBuilder.rCubicTo(-0.97f, 0.12f, -2.12f, 0.19f, -2.88f, -0.44f);
        pathBuilder.rArcTo(2.33f, 2.33f, false, true, 1.92f, -4.08f);
        pathBuilder.rLineTo(0.62f, 0.12f);
        pathBuilder.rCubicTo(1.11f, 0.22f, 2.25f, -0.21f, 2.93f, -1.11f);
        pathBuilder.rCubicTo(0.0f, 0.0f, 2.63f, -2.92f, 3.2f, -4.41f);
        pathBuilder.rCubicTo(0.5f, -1.29f, 0.46f, -2.42f, 0.44f, -3.02f);
        pathBuilder.rCubicTo(-0.05f, -1.36f, -0.01f, -2.73f, -0.01f, -4.08f);
        pathBuilder.rCubicTo(0.0f, -0.22f, -0.05f, -0.43f, -0.14f, -0.62f);
        pathBuilder.rCubicTo(4.76f, 0.42f, 8.93f, 2.9f, 11.62f, 6.54f);
        pathBuilder.rCubicTo(-0.12f, 0.9f, -0.52f, 2.12f, -0.92f, 3.1f);
        pathBuilder.rArcTo(6.78f, 6.78f, false, false, -0.03f, 5.32f);
        pathBuilder.rLineTo(3.21f, 6.57f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
        paints.add(paint);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
