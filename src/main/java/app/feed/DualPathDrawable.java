/*
 * Draws a two-layer vector icon in a 72-unit design square. The constructor builds a base path of
 * two closed subpaths for the inherited paint, and a second path for its own extra paint.
 * drawShape scales the canvas and then fills both paths. The extra paint is added to the inherited
 * paints list, so alpha, color filter and anti-aliasing from PathDrawable cover both layers.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class DualPathDrawable extends PathDrawable {
    /**
     * Fills the second path; apart from what PathDrawable applies through the paints list, it
     * keeps Paint defaults.
     */
    public final Paint strokePaint;
    public final PathBuilder strokePathBuilder;

    public DualPathDrawable() {
        pathBuilder.moveTo(34.5f, 70.36f);
        pathBuilder.relativeArcTo(1.52f, 1.52f, false, false, 2.44f, 0.0f);
        pathBuilder.relativeLineTo(8.85f, -11.85f);
        pathBuilder.relativeHorizontalTo(19.84f);
        pathBuilder.relativeArcTo(3.75f, 3.75f, false, false, 3.75f, -3.74f);
        pathBuilder.verticalTo(-50.0f);
        pathBuilder.relativeArcTo(3.75f, 3.75f, false, false, -3.75f, -3.74f);
        pathBuilder.horizontalTo(5.8f);
        pathBuilder.relativeArcTo(3.75f, 3.75f, false, false, -3.74f, 3.74f);
        pathBuilder.verticalTo(50.0f);
        pathBuilder.arcTo(3.75f, 3.75f, false, false, 5.8f, 58.5f);
        pathBuilder.relativeHorizontalTo(19.85f);
        pathBuilder.relativeLineTo(8.85f, 11.85f);
        pathBuilder.close();
        pathBuilder.moveTo(5.1f, 4.77f);
        pathBuilder.cubicTo(0.0f, -0.38f, 0.32f, -0.69f, 0.7f, -0.69f);
        pathBuilder.relativeHorizontalTo(59.83f);
        pathBuilder.cubicTo(0.38f, 0.0f, 0.69f, 0.31f, 0.69f, 0.7f);
        pathBuilder.verticalTo(50.0f);
        pathBuilder.relativeArcTo(0.7f, 0.7f, false, true, -0.7f, 0.69f);
        pathBuilder.relativeHorizontalTo(-20.6f);
        pathBuilder.cubicTo(-0.48f, 0.0f, -0.93f, 0.22f, -1.22f, 0.6f);
        pathBuilder.lineTo(35.72f, 66.9f);
        pathBuilder.relativeLineTo(-8.08f, -10.82f);
        pathBuilder.relativeArcTo(1.52f, 1.52f, false, false, -1.22f, -0.62f);
        pathBuilder.horizontalTo(5.8f);
        pathBuilder.relativeArcTo(0.7f, 0.7f, false, true, -0.7f, -0.69f);
        pathBuilder.verticalTo(-50.0f);
        pathBuilder.close();
        pathBuilder.setFillType(Path.FillType.WINDING);
        strokePaint = new Paint();
        strokePathBuilder = new PathBuilder();
        // Two horizontal runs are joined by arcs of radius 1.52 that span 3.06 units, which gives
        // a bar with rounded ends.
        strokePathBuilder.moveTo(49.7f, 31.3f);
        strokePathBuilder.horizontalTo(21.74f);
        strokePathBuilder.relativeArcTo(1.52f, 1.52f, true, true, 0.0f, -3.06f);
        strokePathBuilder.horizontalTo(49.7f);
        strokePathBuilder.relativeArcTo(1.52f, 1.52f, true, true, 0.0f, 3.06f);
        strokePathBuilder.close();
        strokePathBuilder.setFillType(Path.FillType.WINDING);
        // Without this add, setAlpha, setColorFilter and the first-draw anti-aliasing would skip
        // the second layer.
        paints.add(strokePaint);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 72.0f);
        canvas.drawPath(pathBuilder.path, paint);
        // Drawn after the base layer, so it paints over it where the two overlap.
        canvas.drawPath(strokePathBuilder.path, strokePaint);
    }
}
