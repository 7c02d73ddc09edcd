/*
 * Draws a single-layer vector icon. The constructor builds one path of two closed subpaths in a
 * 48-unit design square. drawShape scales the bounds to that square and fills the path with the
 * inherited paint. With no extra paint, the paints list holds only that one paint, so the
 * PathDrawable setters cover the whole icon.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class SimplePathDrawable extends PathDrawable {

    public SimplePathDrawable() {
        pathBuilder.moveTo(35.0f, 8.0f);
        pathBuilder.horizontalTo(13.0f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, false, -1.0f, 1.0f);
        pathBuilder.verticalTo(28.6f);
        pathBuilder.relativeLineTo(8.85f, -7.2f);
        pathBuilder.relativeArcTo(5.0f, 5.0f, false, true, 6.3f, 0.0f);
        pathBuilder.lineTo(36.0f, 28.6f);
        pathBuilder.verticalLineTo(9.0f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, false, -1.0f, -1.0f);
        pathBuilder.close();
        // This is the second contour. Under winding fill, the area it shares with the first is
        // painted or left open depending on the directions the two are traced in.
        pathBuilder.moveTo(13.0f, 4.0f);
        pathBuilder.relativeHorizontalTo(22.0f);
        pathBuilder.relativeArcTo(5.0f, 5.0f, false, true, 5.0f, 5.0f);
        pathBuilder.verticalTo(32.8f);
        pathBuilder.relativeArcTo(2.0f, 2.0f, false, true, -3.26f, 1.55f);
        pathBuilder.relativeLineTo(-12.1f, -9.84f);
        pathBuilder.relativeArcTo(1.0f, 1.0f, false, false, -1.27f, 0.0f);
        pathBuilder.relativeLineTo(-12.1f, 9.84f);
        pathBuilder.arcTo(2.0f, 2.0f, false, true, 8.0f, 32.8f);
        pathBuilder.verticalLineTo(9.0f);
        pathBuilder.relativeArcTo(5.0f, 5.0f, false, true, 5.0f, -5.0f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // Bounds of 96 by 96 give a scale of 96 / 48 = 2, so the design square fills them exactly.
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
