/*
 * Draws two layers: the inherited pathBuilder holds two concentric circles, and glyph holds three
 * small closed shapes drawn over them. drawShape calls drawScaled(canvas, 48), draws the circles
 * with paint, then draws glyph with paint3. As a result, glyph covers the circles wherever they
 * overlap.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class Person extends PathDrawable {
    /**
     * A separate paint for glyph, created with default settings and added to the inherited paints
     * list by the constructor.
     */
    public final Paint paint3;

    public final PathBuilder glyph;

    public Person() {
        pathBuilder.moveTo(24.0f, 6.0f);
        pathBuilder.rArcTo(18.0f, 18.0f, true, false, 0.0f, 36.0f);
        pathBuilder.rArcTo(18.0f, 18.0f, false, false, 0.0f, -36.0f);
        pathBuilder.close();
        // The first circle has radius 18, running from (24, 6) to (24, 42). This one has radius
        // 22, running from (2, 24) to (46, 24). Both are centred at (24, 24), leaving a 4-unit
        // band between them.
        pathBuilder.moveTo(2.0f, 24.0f);
        pathBuilder.rArcTo(22.0f, 22.0f, true, true, 44.0f, 0.0f);
        pathBuilder.rArcTo(22.0f, 22.0f, false, true, -44.0f, 0.0f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
        paint3 = new Paint();

        glyph = new PathBuilder();
        // Each eye shape moves 3 right and 4 up, then 3 left and 4 down, and back. That traces an
        // oval 6 wide and 8 tall centred at (17, 19); the second oval is centred at (31, 19).
        glyph.moveTo(17.0f, 23.0f);
        glyph.rCubicTo(1.66f, 0.0f, 3.0f, -1.8f, 3.0f, -4.0f);
        glyph.rQuadTo(-1.34f, -4.0f, -3.0f, -4.0f);
        glyph.rQuadTo(-3.0f, 1.8f, -3.0f, 4.0f);
        glyph.rQuadTo(1.34f, 4.0f, 3.0f, 4.0f);
        glyph.close();
        glyph.moveTo(31.0f, 23.0f);
        glyph.rCubicTo(1.66f, 0.0f, 3.0f, -1.8f, 3.0f, -4.0f);
        glyph.rQuadTo(-1.34f, -4.0f, -3.0f, -4.0f);
        glyph.rQuadTo(-3.0f, 1.8f, -3.0f, 4.0f);
        glyph.rQuadTo(1.34f, 4.0f, 3.0f, 4.0f);
        glyph.close();
        glyph.moveTo(16.0f, 28.34f);
        glyph.rCubicTo(0.0f, 3.13f, 3.58f, 7.66f, 8.0f, 7.66f);
        glyph.rQuadTo(8.0f, -4.53f, 8.0f, -7.66f);
        glyph.rCubicTo(0.0f, -3.12f, -16.0f, -3.12f, -16.0f, 0.0f);
        glyph.close();
        glyph.setFillType(Path.FillType.WINDING);
        paints.add(paint3);
    }

    @Override // X.PathDrawable
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
        canvas.drawPath(glyph.path, paint3);
    }
}
