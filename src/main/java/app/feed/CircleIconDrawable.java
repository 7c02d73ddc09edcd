/*
 * Draws a fixed vector icon in one layer. The constructor builds a path of three closed subpaths
 * once. Each draw scales the bounds to a 72-unit square and fills that path with the inherited
 * paint. Only the base paint is used, so alpha and color filter changes from PathDrawable reach
 * the whole icon.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class CircleIconDrawable extends PathDrawable {

    public CircleIconDrawable() {
        pathBuilder.moveTo(16.63f, 20.22f);
        pathBuilder.cubicTo(0.0f, 10.59f, 8.6f, 19.2f, 19.2f, 19.2f);
        pathBuilder.cubicTo(10.58f, 0.0f, 19.19f, -8.61f, 19.19f, -19.2f);
        pathBuilder.cubicTo(0.0f, -10.58f, -8.61f, -19.2f, -19.2f, -19.2f);
        pathBuilder.relativeArcTo(19.22f, 19.22f, false, false, -19.2f, 19.2f);
        pathBuilder.close();
        pathBuilder.relativeMoveTo(3.11f, 0.0f);
        pathBuilder.arcTo(16.1f, 16.1f, false, true, 35.82f, 4.14f);
        pathBuilder.relativeArcTo(16.1f, 16.1f, false, true, 16.09f, 16.08f);
        pathBuilder.relativeArcTo(16.1f, 16.1f, false, true, -16.09f, 16.09f);
        pathBuilder.relativeArcTo(16.1f, 16.1f, false, true, -16.08f, -16.09f);
        pathBuilder.close();
        pathBuilder.moveTo(6.7f, 70.97f);
        pathBuilder.relativeArcTo(1.55f, 1.55f, false, true, -1.5f, -1.95f);
        pathBuilder.relativeArcTo(31.64f, 31.64f, false, true, 61.26f, 0.0f);
        pathBuilder.relativeArcTo(1.55f, 1.55f, true, true, -3.02f, 0.77f);
        pathBuilder.relativeArcTo(28.52f, 28.52f, false, false, -55.24f, 0.0f);
        pathBuilder.cubicTo(-0.18f, 0.71f, -0.8f, 1.18f, -1.5f, 1.18f);
        pathBuilder.close();
        // Winding fill decides how the overlapping subpaths combine; another fill type could
        // change which inner areas get painted.
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // Bounds of 144 by 144 give a scale of 144 / 72 = 2, so the 72-unit design space fills the
        // bounds exactly.
        drawScaled(canvas, 72.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
