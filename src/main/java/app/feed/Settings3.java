/*
 * Draws two layers: the inherited pathBuilder holds one curved contour on the left, and glyph
 * holds a circle centred at (31, 24) with two small contours inside it. drawShape runs
 * drawScaled(canvas, 48), then draws the base contour with paint and glyph with paint2. As a
 * result, glyph covers the base where they overlap.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class Settings3 extends PathDrawable {
    public final Paint paint2;

    public final PathBuilder glyph;

    public Settings3() {
        pathBuilder.moveTo(10.0f, 24.0f);
        pathBuilder.rCubicTo(0.0f, -6.95f, 3.37f, -13.1f, 8.57f, -16.93f);
        // The chord here is 33.86, just under the 34 diameter of a radius-17 circle, so this arc
        // runs from (18.57, 7.07) to (18.57, 40.93). The radius-20.97 arc then returns to the
        // start.
        pathBuilder.rArcTo(17.0f, 17.0f, true, false, 0.0f, 33.86f);
        pathBuilder.arcTo(20.97f, 20.97f, false, true, 10.0f, 24.0f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
        paint2 = new Paint();

        glyph = new PathBuilder();
        glyph.moveTo(31.0f, 41.0f);
        glyph.rArcTo(17.0f, 17.0f, true, false, 0.0f, -34.0f);
        glyph.rArcTo(17.0f, 17.0f, false, false, 0.0f, 34.0f);
        glyph.close();
        // After the circle closes, the current point is back at (31, 41), so this move lands at
        // (27, 17.5).
        glyph.rMoveTo(-4.0f, -23.5f);
        glyph.rVerticalLineTo(2.0f);
        glyph.rArcTo(1.0f, 1.0f, false, true, 1.0f, 1.0f);
        glyph.rHorizontalLineTo(5.0f);
        glyph.rArcTo(1.0f, 1.0f, false, true, -1.0f, 1.0f);
        glyph.rVerticalLineTo(-2.0f);
        glyph.rArcTo(1.0f, 1.0f, false, true, -1.0f, -1.0f);
        glyph.rHorizontalLineTo(-5.0f);
        glyph.rArcTo(1.0f, 1.0f, false, true, 1.0f, -1.0f);
        glyph.close();
        glyph.rMoveTo(8.0f, 1.0f);
        glyph.rArcTo(1.0f, 1.0f, false, true, 1.0f, -1.0f);
        glyph.rVerticalLineTo(2.0f);
        glyph.rArcTo(1.0f, 1.0f, false, true, 1.0f, 1.0f);
        glyph.rHorizontalLineTo(5.0f);
        glyph.rArcTo(1.0f, 1.0f, false, true, -1.0f, 1.0f);
        glyph.rVerticalLineTo(-2.0f);
        glyph.rArcTo(1.0f, 1.0f, false, true, -1.0f, -1.0f);
        glyph.rHorizontalLineTo(-5.0f);
        glyph.close();
        glyph.setFillType(Path.FillType.WINDING);
        paints.add(paint2);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
        canvas.drawPath(glyph.path, paint2);
    }
}
